/*
 * A mutable holder for order data, filled by one of the constructors or by setters. Every field is
 * a String, and any field that a constructor doesn't set stays null.
 */
package com.evvavio.sdk.bean;

/**
 *  创建订单的
 */
public class EvvaVioOrderBean {
    private String order;
    private String extension;
    private String flag;
    private String checkY;
    /**
     * Set only through setBoss; no constructor assigns it.
     */
    private String boss;
    private String others;
    private String proudctId;

    /**
     * Sets only others; all other fields stay null.
     */
    public EvvaVioOrderBean(String others) {
        super();
        this.others = others;
    }

    public EvvaVioOrderBean() {
    }

    /**
     * Sets order, extension, flag and checkY; boss, others and proudctId stay null.
     */
    public EvvaVioOrderBean(String order, String extension, String flag,
                          String checkY) {
        super();
        this.order = order;
        this.extension = extension;
        this.checkY = checkY;
        this.flag = flag;
    }

    /**
     * Maps orderResult to order, payJson to extension and productId to proudctId; flag and checkY
     * stay null.
     */
    public EvvaVioOrderBean(String orderResult, String payJson, String productId) {
        this.order = orderResult;
        this.extension = payJson;
        this.proudctId = productId;
    }

    public String getBoss() {
        return boss;
    }

    public String getCheckY() {
        return checkY;
    }

    public String getExtension() {
        return extension;
    }

    public String getFlag() {
        return flag;
    }

    public String getOrder() {
        return order;
    }

    public String getOthers() {
        return others;
    }

    public String getProudctId() {
        return proudctId;
    }

    public void setBoss(String boss) {
        this.boss = boss;
    }

    public void setCheckY(String checkY) {
        this.checkY = checkY;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public void setProudctId(String proudctId) {
        this.proudctId = proudctId;
    }

}
