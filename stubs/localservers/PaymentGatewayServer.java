package localservers;

import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the dine-in payment gateway and its merchant lookup (the app's dine-in payment
 * and merchant services): sessions, authorize-and-capture, purchase, refund, void, the open check
 * of a table by its printed code (a hashid of the restaurant's four digits and the location's
 * three), token payment and the store list. Base URL: http://127.0.0.1:port for
 * both services (no path prefix). The signature headers are ignored. Payments are declined (402)
 * unless setPaymentsApproved(true) is called. A token payment finds the table's open check by its
 * code, adds the tip, marks the check paid on the point of sale and holds the paid check's receipt
 * (by the table's reward code) for the loyalty check-in; refunds and voids answer from the kept
 * transaction.
 */
public class PaymentGatewayServer extends LocalServer {

    private final AtomicLong ids = new AtomicLong(500000);
    private final Map<String, JSONObject> transactions = new LinkedHashMap<>();
    private final DineInPosServer pos;
    private final LoyaltyMobileServer loyalty;
    private volatile boolean paymentsApproved;

    public PaymentGatewayServer(SeedData seed, DineInPosServer pos, LoyaltyMobileServer loyalty) {
        super(seed);
        this.pos = pos;
        this.loyalty = loyalty;
        route("POST", "/v2/session", c -> obj("gatewayVersion", "2", "merchantID", "local-merchant", "sessionID", newId()));
        route("GET", "/v2/restaurants", c -> pos.stores());
        route("GET", "/v[23]/orders/([^/]+)", c -> {
            String[] table = DineInPosServer.tableOf(c.param(1));
            JSONObject check = table == null ? null : pos.openCheck(table[0], table[1]);
            return check == null ? error(404, "The requested check does not exist.") : check;
        });
        route("PUT", "/v2/authorizeAndCapture", c -> paid(obj("status", "APPROVED", "authorizationCode", "A" + ids.incrementAndGet())));
        route("POST", "/v2/([^/]+)/transactions/purchase", c -> paid(obj("status", "APPROVED", "transactionId", String.valueOf(ids.incrementAndGet()))));
        route("POST", "/v[23]/token-pay", c -> tokenPay(c.json()));
        route("PUT", "/v2/refund", c -> refund(c.json()));
        route("POST", "/v2/([^/]+)/transactions/refund", c -> refund(c.json()));
        route("POST", "/v2/restaurants/([^/]+)/orders/([^/]+)/transcations/([^/]+)/void", c -> {
            synchronized (this) {
                JSONObject t = transactions.get(c.param(3));
                if (t == null || !t.getString("checkId").equals(c.param(2))) {
                    return error(404, "The transaction does not exist.");
                }
                if (!"APPROVED".equals(t.getString("status"))) {
                    return error(409, "The transaction is " + t.getString("status") + ".");
                }
                return obj("status", t.put("status", "VOIDED").getString("status"), "transactionId", c.param(3));
            }
        });
        route("GET", "/mid/([^/]+)", c -> obj("merchantId", c.param(1), "name", "local-merchant"));
    }

    /** Whether payments succeed (false: declined). */
    public void setPaymentsApproved(boolean approved) {
        paymentsApproved = approved;
    }

    /**
     * Pays the open check of the table whose printed code is sent: the amount is the check's total
     * plus the tip (in cents); a sent total must match it.
     */
    private synchronized Object tokenPay(JSONObject body) throws JSONException {
        String[] table = DineInPosServer.tableOf(body.optString("code"));
        JSONObject check = table == null ? null : pos.openCheck(table[0], table[1]);
        if (check == null) {
            return error(404, "The requested check does not exist.");
        }
        JSONObject amount = body.optJSONObject("amount");
        double tip = amount == null ? 0 : amount.optLong("tip") / 100.0;
        double due = cents(check.getDouble("total") - check.getDouble("tip") + tip);
        if (amount != null && amount.has("total") && cents(amount.getDouble("total")) != due) {
            return error(409, "The amount does not match the check's total.");
        }
        if (!paymentsApproved) {
            return paid(null);
        }
        pos.pay(check, tip);
        String id = String.valueOf(ids.incrementAndGet());
        transactions.put(id, obj("checkId", check.getString("id"), "amount", due, "tip", cents(tip), "status", "APPROVED"));
        loyalty.addReceipt(String.format("%013d", Long.parseLong(table[0] + table[1])), check.getDouble("subtotal"));
        return obj("closeTimeStamp", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")), "csi", "",
                "serverName", check.getString("serverName"), "transactionId", id, "checkId", check.getString("id"),
                "amount", due, "tip", cents(tip));
    }

    /** Refunds a kept transaction by its invoice, up to the amount it took. */
    private synchronized Object refund(JSONObject body) throws JSONException {
        JSONObject invoice = body.optJSONObject("transaction");
        JSONObject t = invoice == null ? null : transactions.get(invoice.optString("invoice"));
        if (t == null) {
            return error(404, "The transaction does not exist.");
        }
        if (!"APPROVED".equals(t.getString("status"))) {
            return error(409, "The transaction is " + t.getString("status") + ".");
        }
        JSONObject amount = body.optJSONObject("amount");
        double total = amount == null ? t.getDouble("amount") : amount.optDouble("total", t.getDouble("amount"));
        if (cents(total) > t.getDouble("amount")) {
            return error(400, "The refund is more than the payment.");
        }
        return obj("status", t.put("status", "REFUNDED").getString("status"), "amount", cents(total));
    }

    private Object paid(JSONObject approved) {
        return paymentsApproved ? approved : new Reply(402, obj("message", "The payment was declined.", "code", 402));
    }
}
