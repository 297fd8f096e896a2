/*
 * Carries three order-related strings, an order serial, a merchant order number and a QR code
 * text, through plain getters and setters with no validation.
 */
package tw.pelrolio.android.bean.Linepayment;

public class PaymentBean {

    private String OrderSN;
    private String MerOrderNo;
    /**
     * Held as text only; this class does not render or check it.
     */
    private String QrCode;

    public String getOrderSN() {
        return OrderSN;
    }

    public void setOrderSN(String orderSN) {
        OrderSN = orderSN;
    }

    public String getMerOrderNo() {
        return MerOrderNo;
    }

    public void setMerOrderNo(String merOrderNo) {
        MerOrderNo = merOrderNo;
    }

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String qrCode) {
        QrCode = qrCode;
    }
}
