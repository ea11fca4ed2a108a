package localservers;

/**
 * Stands in for the FAQ configuration service (FaqsLoadDataManager): GET /config/faq answers
 * the seeded topics, each a name with its questions and answers. Full URL:
 * http://127.0.0.1:port/config/faq.
 */
public class FaqServer extends LocalServer {

    public FaqServer(SeedData seed) {
        super(seed);
        route("GET", "/config/faq", c -> seed.section("content").getJSONArray("faq"));
    }
}
