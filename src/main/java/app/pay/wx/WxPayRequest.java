/*
 * Mutable data holder for payment request fields, all public Strings, with setters for all ten
 * fields and getters for only two.
 */
package app.pay.wx;

import com.google.gson.annotations.SerializedName;

public class WxPayRequest {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    /**
     * The JSON key "package" is a Java keyword, so Gson maps it onto this differently named field.
     */
    @SerializedName("package")
    public String packageX;
    public String sign;
    public String payStr;
    public String payMethodCode;
    public String callbackID;


    /**
     * Only payMethodCode and payStr have getters; the remaining fields are read directly because
     * they are public.
     */
    public String getPayMethodCode() {
        return payMethodCode;
    }

    public String getPayStr() {
        return payStr;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCallbackID(String callbackID) {
        this.callbackID = callbackID;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPayMethodCode(String payMethodCode) {
        this.payMethodCode = payMethodCode;
    }

    public void setPayStr(String payStr) {
        this.payStr = payStr;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
