/*
 * Success button of a payment dialog, holding the YHPayParams it was built with and echoing them
 * back on click.
 */
package com.evvavio.sdk.plugin;

import android.content.DialogInterface;
import android.widget.Toast;

import com.evvavio.sdk.YHPayParams;
import com.evvavio.sdk.YHSDK;

final class PaySuccessListener implements DialogInterface.OnClickListener {
    private final YHPayParams payParams;

    PaySuccessListener(EvvaVioPay evvaVioPay, YHPayParams payParams) {
        this.payParams = payParams;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Sends code 10 with a message listing buy count, coin count, price, product description,
        // id and name, role id and name, and server name and id. Each value is read from payParams
        // at click time, so a null payParams throws here before any result is sent.
        YHSDK.getInstance().onResult(10, "支付成功，具体支付信息如下：购买数量：" + this.payParams.getBuyNum() + "；购买元宝数量：" + this.payParams.getCoinNum() + "；支付金额：" + this.payParams.getPrice() + "；产品描述：" + this.payParams.getProductDesc() + "；产品id：" + this.payParams.getProductId() + "；产品名称：" + this.payParams.getProductName() + "；角色id：" + this.payParams.getRoleId() + "；角色名称：" + this.payParams.getRoleName() + "；区服名称：" + this.payParams.getServerName() + "；区服id：" + this.payParams.getServerId());
        // The toast rebuilds the same text a second time rather than reusing the message above.
        Toast.makeText(YHSDK.getInstance().getContext(), "支付成功，具体支付信息如下：购买数量：" + this.payParams.getBuyNum() + "；购买元宝数量：" + this.payParams.getCoinNum() + "；支付金额：" + this.payParams.getPrice() + "；产品描述：" + this.payParams.getProductDesc() + "；产品id：" + this.payParams.getProductId() + "；产品名称：" + this.payParams.getProductName() + "；角色id：" + this.payParams.getRoleId() + "；角色名称：" + this.payParams.getRoleName() + "；区服名称：" + this.payParams.getServerName() + "；区服id：" + this.payParams.getServerId(), Toast.LENGTH_SHORT).show();
        dialogInterface.dismiss();
    }
}
