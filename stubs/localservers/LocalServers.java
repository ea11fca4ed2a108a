package localservers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts every local stand-in server on 127.0.0.1, from the seed data on the class path, and
 * gives their base URLs by name. Names: ordering, loyalty-mobile, loyalty-rest, identity, cms,
 * cross-sell, dine-in-pos, dine-in-payment, faq, static, contacts, maps, placement, hosted-sign-in
 * (HTTPS). A name missing from the ports
 * map (or mapped to 0) gets a free port. DEFAULT_PORTS are the ports that the app's settings
 * strings (res/values/settings.xml) name.
 */
public final class LocalServers {

    public final SeedData seed;
    public final OrderingServer ordering;
    public final LoyaltyMobileServer loyaltyMobile;
    public final LoyaltyRestServer loyaltyRest;
    public final IdentityServer identity;
    public final CmsServer cms;
    public final CrossSellServer crossSell;
    public final DineInPosServer dineInPos;
    public final PaymentGatewayServer dineInPayment;
    public final FaqServer faq;
    public final StaticServer staticHost;
    public final ContactsServer contacts;
    public final MapsServer maps;
    public final PlacementServer placement;
    public final HostedSignInServer hostedSignIn;

    /** The ports of res/values/settings.xml, by server name. */
    public static final Map<String, Integer> DEFAULT_PORTS;

    static {
        Map<String, Integer> ports = new LinkedHashMap<>();
        String[] names = {"ordering", "loyalty-mobile", "loyalty-rest", "identity", "cms", "cross-sell",
                "dine-in-pos", "dine-in-payment", "faq", "static", "contacts", "maps"};
        for (int i = 0; i < names.length; i++) {
            ports.put(names[i], 18070 + i);
        }
        ports.put("placement", 18088);
        ports.put("hosted-sign-in", 18089);
        DEFAULT_PORTS = Collections.unmodifiableMap(ports);
    }

    private final Map<String, LocalServer> servers = new LinkedHashMap<>();

    private LocalServers(SeedData seed) throws Exception {
        this.seed = seed;
        ordering = add("ordering", new OrderingServer(seed));
        loyaltyMobile = add("loyalty-mobile", new LoyaltyMobileServer(seed));
        loyaltyRest = add("loyalty-rest", new LoyaltyRestServer(seed, loyaltyMobile));
        identity = add("identity", new IdentityServer(seed, loyaltyMobile, ordering));
        cms = add("cms", new CmsServer(seed, ordering));
        crossSell = add("cross-sell", new CrossSellServer(seed, ordering));
        dineInPos = add("dine-in-pos", new DineInPosServer(seed));
        dineInPayment = add("dine-in-payment", new PaymentGatewayServer(seed, dineInPos, loyaltyMobile));
        faq = add("faq", new FaqServer(seed));
        staticHost = add("static", new StaticServer(seed));
        contacts = add("contacts", new ContactsServer(seed));
        maps = add("maps", new MapsServer(seed));
        placement = add("placement", new PlacementServer(seed));
        hostedSignIn = add("hosted-sign-in", new HostedSignInServer(seed, loyaltyMobile));
        ordering.serveImagesFrom(staticHost);
        ordering.redeemRewardsOf(loyaltyMobile);
    }

    private <T extends LocalServer> T add(String name, T server) {
        servers.put(name, server);
        return server;
    }

    /** Starts every server on a free port. */
    public static LocalServers start() throws Exception {
        return start(Collections.<String, Integer>emptyMap());
    }

    /** Starts every server on its port of DEFAULT_PORTS, where the app's settings point. */
    public static LocalServers startOnDefaultPorts() throws Exception {
        return start(DEFAULT_PORTS);
    }

    /** Starts every server on the port the map gives for its name, or on a free port. */
    public static LocalServers start(Map<String, Integer> ports) throws Exception {
        LocalServers all = new LocalServers(SeedData.load());
        try {
            for (Map.Entry<String, LocalServer> e : all.servers.entrySet()) {
                Integer port = ports.get(e.getKey());
                e.getValue().start(port == null ? 0 : port);
            }
        } catch (Exception e) {
            all.stop();
            throw e;
        }
        return all;
    }

    /** Base URLs by name, each with the path prefix its service needs. */
    public Map<String, String> baseUrls() {
        Map<String, String> urls = new LinkedHashMap<>();
        for (Map.Entry<String, LocalServer> e : servers.entrySet()) {
            urls.put(e.getKey(), e.getValue().baseUrl());
        }
        return urls;
    }

    public String baseUrl(String name) {
        return servers.get(name).baseUrl();
    }

    /** Stops every server that runs. */
    public void stop() {
        for (LocalServer server : servers.values()) {
            server.stop();
        }
    }
}
