/*
 * Builds and shows a confirm/cancel exit prompt entirely in code. The constructor sizes the panel
 * from the screen and orientation, then creates and shows an inner AlertDialog and replaces its
 * window content with the tree from createContentViews. That tree also assigns the title, text and
 * button fields that the setters and listener methods use. Dismissing this object dismisses the
 * inner AlertDialog, which is the window the constructor puts on screen.
 */
package com.evvavio.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameExitDialog extends Dialog{

    private AlertDialog alertDialog;
    private Activity activity;
    private Button confirmButton,cancelButton;
    private int dialogWidth;
    private int dialogHeight;
    private TextView titleView,textView;

    public GameExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // Landscape takes half of each screen dimension, portrait 80% of width and 40% of height,
        // adding 0.5 before the int cast to round; a 1080x1920 portrait screen gives (int)864.5 =
        // 864 wide and (int)768.5 = 768 high.
        if(activity.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
            // 横屏
            this.dialogWidth= (int) (getScreenWidth_px(this.activity)*0.5+0.5);
            this.dialogHeight= (int) (getScreenHeight_px(this.activity)*0.5+0.5);

        }else{
            // 竖屏
            this.dialogWidth= (int) (getScreenWidth_px(this.activity)*0.8+0.5);
            this.dialogHeight= (int) (getScreenHeight_px(this.activity)*0.4+0.5);
        }
        // The sizes must be set before this point because createContentViews reads them for the
        // panel and button layout params.
        alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.show();
        // Called after show() so the custom tree replaces the AlertDialog's own layout, which is
        // installed when the dialog is first shown.
        alertDialog.getWindow().setContentView(createContentViews(this.activity));
    }

    /**
     * 设置Text
     */
    public Dialog setText(String title, String text) {
        // Returns this for chaining; the views already exist once the constructor finishes, so the
        // change shows at once.
        titleView.setText(title);
        textView.setText(text);
        return this;
    }

    /**
     * 设置Text_color（固定为灰色）
     */
    public Dialog setTextColor(int title_color, int text_color) {
        titleView.setTextColor(Color.GRAY);
        textView.setTextColor(Color.GRAY);
        return this;
    }

    /**
     * 获得屏幕高度
     */
    public int getScreenHeight_px(Activity act) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获得屏幕宽度
     */
    public  int getScreenWidth_px(Activity act) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public void setPositiveOnClickListener(View.OnClickListener listener) {
        // Both checks pass once the constructor finishes; the listener replaces any earlier one
        // and still fires because the touch highlighter returns false.
        if (alertDialog != null && null != confirmButton) {
            confirmButton.setOnClickListener(listener);
        }
    }

    public void setNegativeOnClickListener(View.OnClickListener listener) {
        if (alertDialog != null && null != cancelButton) {
            cancelButton.setOnClickListener(listener);
        }
    }

    /**
     * The constructor shows the inner AlertDialog rather than this Dialog, so dismiss closes that
     * inner window.
     */
    @Override
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public View createContentViews(Activity activity) {
        // 定义一个最底层的根布局
        RelativeLayout rootLayout = new RelativeLayout(activity);
        // The transparent full-size root and inner layouts leave only the centered panel visible
        // in the dialog window.
        RelativeLayout.LayoutParams rootParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setBackgroundColor(Color.parseColor("#00000000"));
        rootLayout.setLayoutParams(rootParam);
        // 定义内容布局
        RelativeLayout innerlayout = new RelativeLayout(activity);
        // 参数大小
        RelativeLayout.LayoutParams innerParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        innerlayout.setBackgroundColor(Color.parseColor("#00000000"));
        innerlayout.setLayoutParams(innerParam);

        // 定义center布局
        RelativeLayout center_view = new RelativeLayout(activity);
        // 参数大小
        RelativeLayout.LayoutParams center_viewParam = new RelativeLayout.LayoutParams(dialogWidth,
                dialogHeight);
        // The two center rules place the fixed-size panel in the middle of the inner layout.
        center_viewParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        center_viewParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // 颜色
        center_view.setBackgroundColor(Color.parseColor("#FFFAFA"));
        center_view.setLayoutParams(center_viewParam);

        // 定义title布局
        RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParam.topMargin = 20;
        titleParam.leftMargin = 20;
        titleView = new TextView(activity);
        // Ids are set so sibling rules can refer to a view; the divider's BELOW rule uses the
        // title's id, and without it the divider would sit at the panel top.
        titleView.setId(489);
        titleView.setText("退出游戏");
        titleView.setTextSize(21);
        titleView.setTextColor(Color.GRAY);
        titleView.setLayoutParams(titleParam);

        // 定义分割线
        RelativeLayout.LayoutParams lineParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                1);
        // A one-pixel grey divider placed 20 pixels under the title.
        lineParam.topMargin = 20;
        lineParam.addRule(RelativeLayout.BELOW, titleView.getId());
        View line = new View(activity);
        line.setId(189);
        line.setBackgroundColor(Color.GRAY);
        line.setLayoutParams(lineParam);

        // 定义text布局
        RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        //添加文本居中显示，上边距
        textParam.topMargin = 35;
        textParam.bottomMargin = 30;
        // CENTER_IN_PARENT centers the message in the panel without reference to the title or
        // divider rules.
        textParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        textView = new TextView(activity);
        textView.setId(589);
        textView.setText("亲爱的主人，您确定要退出嘛~");
        textView.setTextSize(18);
        textView.setTextColor(Color.GRAY);
        textView.setLayoutParams(textParam);

        // 定义底部布局
        LinearLayout bottomLayout = new LinearLayout(activity);
        // 定义宽高参数,相对布局常用参数类型
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(dialogWidth,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.topMargin = 10;
        // Pins the button row, as wide as the panel, to the panel's bottom edge.
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(param);
        // 线性布局的参数的方向为水平(默认为水平)
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);

        // 按钮的参数,宽为对话框宽度,高为按钮自适应
        LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(dialogWidth,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 权重
        btnParam.weight = 1;
        // Both buttons share this params object, so they get the same weight and margins and take
        // equal shares of the row.
        btnParam.setMargins(20, 0, 20, 30);

        // 确认退出
        confirmButton = new Button(activity);
        confirmButton.setId(920722);
        confirmButton.setText("确认");
        confirmButton.setTextSize(18);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setBackgroundColor(Color.parseColor("#6BABF7"));
        // The highlighter's release color matches this background, so a press darkens the button
        // and a release restores it.
        confirmButton.setOnTouchListener(new ConfirmTouchHighlighter(this));
        confirmButton.setLayoutParams(btnParam);

        // 取消
        cancelButton = new Button(activity);
        cancelButton.setId(920723);
        cancelButton.setText("取消");
        cancelButton.setTextSize(18);
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
        cancelButton.setGravity(Gravity.CENTER);
        // Pressing darkens this grey and releasing restores #CCCCCC.
        cancelButton.setOnTouchListener(new CancelTouchHighlighter(this));
        cancelButton.setLayoutParams(btnParam);

        // Confirm is added first, so it sits on the left of the row.
        bottomLayout.addView(confirmButton);
        bottomLayout.addView(cancelButton);
        center_view.addView(titleView);
        center_view.addView(line);
        center_view.addView(textView);
        center_view.addView(bottomLayout);
        //将布局添加到内容布局
        innerlayout.addView(center_view);
        //将内容布局添加到根布局
        rootLayout.addView(innerlayout);

        return rootLayout;
    }

}
