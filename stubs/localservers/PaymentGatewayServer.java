package localservers;

import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the dine-in payment gateway and its merchant lookup (the app's dine-in payment
 * and merchant services): sessions, authorize-and-capture, purchase, refund, void, the open check
 * of a table by its printed code (a hashid of the restaurant's four digits and the location's
 * three), token payment and the store list. Base URL: http://127.0.0.1:port for
 * both services (no path prefix). The signature headers are ignored. Payments are declined (402)
 * unless setPaymentsApproved(true) is called.
 */
public class PaymentGatewayServer extends LocalServer {

    private final AtomicLong ids = new AtomicLong(500000);
    private volatile boolean paymentsApproved;

    public PaymentGatewayServer(SeedData seed, DineInPosServer pos) {
        super(seed);
        route("POST", "/v2/session", c -> obj("gatewayVersion", "2", "merchantID", "local-merchant", "sessionID", newId()));
        route("GET", "/v2/restaurants", c -> pos.stores());
        route("GET", "/v[23]/orders/([^/]+)", c -> {
            String[] table = DineInPosServer.tableOf(c.param(1));
            JSONObject check = table == null ? null : pos.openCheck(table[0], table[1]);
            return check == null ? error(404, "The requested check does not exist.") : check;
        });
        route("PUT", "/v2/authorizeAndCapture", c -> paid(obj("status", "APPROVED", "authorizationCode", "A" + ids.incrementAndGet())));
        route("POST", "/v2/([^/]+)/transactions/purchase", c -> paid(obj("status", "APPROVED", "transactionId", String.valueOf(ids.incrementAndGet()))));
        route("POST", "/v[23]/token-pay", c -> paid(obj("closeTimeStamp", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")), "csi", "",
                "serverName", seed.section("dineIn").getString("serverName"))));
        route("PUT", "/v2/refund", c -> obj("status", "REFUNDED"));
        route("POST", "/v2/([^/]+)/transactions/refund", c -> obj("status", "REFUNDED"));
        route("POST", "/v2/restaurants/([^/]+)/orders/([^/]+)/transcations/([^/]+)/void", c -> obj("status", "VOIDED"));
        route("GET", "/mid/([^/]+)", c -> obj("merchantId", c.param(1), "name", "local-merchant"));
    }

    /** Whether payments succeed (false: declined). */
    public void setPaymentsApproved(boolean approved) {
        paymentsApproved = approved;
    }

    private Object paid(JSONObject approved) {
        return paymentsApproved ? approved : new Reply(402, obj("message", "The payment was declined.", "code", 402));
    }
}
