/*
 * Carries an autocomplete query with optional country and type filters, which default to empty
 * lists. The PlacesClient in these stubs uses the query and countries but never reads the types
 * filter.
 */
package com.google.android.libraries.places.api.net;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the places SDK's FindAutocompletePredictionsRequest (not served by Maven Central).
 * Only the members the app calls.
 */
public class FindAutocompletePredictionsRequest {
    private final String query;
    private final List<String> countries;
    private final List<String> typesFilter;

    private FindAutocompletePredictionsRequest(Builder builder) {
        query = builder.query;
        countries = builder.countries;
        typesFilter = builder.typesFilter;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public List<String> getCountries() {
        return countries;
    }

    public List<String> getTypesFilter() {
        return typesFilter;
    }

    /** Builds the request. */
    public static class Builder {
        private String query;
        private List<String> countries = Collections.emptyList();
        private List<String> typesFilter = Collections.emptyList();

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCountries(String... countries) {
            this.countries = Arrays.asList(countries);
            return this;
        }

        public Builder setTypesFilter(List<String> typesFilter) {
            this.typesFilter = typesFilter;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
