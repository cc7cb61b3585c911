/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Offers results of a vertical (POST or GET mob/v1/mobile/offers/results/{vertical}, the form's
 * answers with "appliedFilters" and "sortCriterion" in a POST body) and the vertical's ineligible
 * offers (GET mob/v1/mobile/offers/results/{vertical}/ineligible), built from the sample offers in
 * offers-results.json: the offers the applied filters keep, in the order the sort asks for.
 */
package com.zaltelor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class OfferResultsRoutes {

    static final String RESULTS_RESOURCE = "/offers-results.json";
    private static final String PRE_APPROVED = "preApproved";
    private static final String LENDER = "lender";

    private final StubState state;
    private final JsonObject data;

    OfferResultsRoutes(StubState state) {
        this.state = state;
        this.data = load();
    }

    /**
     * ResultsResponseDto: metadata (the request's x-cs-flow-id, vertical, refine, explanation,
     * filtering url, tabs per category), the categories with the offers left after the applied
     * filters (toggle "preApproved", checkbox "lender"), sorted by "eligibility" (most likely
     * first) or "apr" (lowest first), the filters with their counts, sorting, cross-sell and the
     * ineligible carousel.
     */
    Response results(Request request) {
        requireSession(request);
        String name = request.pathParam(1);
        JsonObject vertical = vertical(name);
        JsonObject body = "POST".equals(request.method()) ? request.jsonBody() : new JsonObject();
        JsonObject applied = body.has("appliedFilters") && body.get("appliedFilters").isJsonObject()
                ? body.getAsJsonObject("appliedFilters") : new JsonObject();
        JsonObject sorting = vertical.getAsJsonObject("sorting");
        String sortedBy = body.has("sortCriterion") && !body.get("sortCriterion").isJsonNull()
                ? body.get("sortCriterion").getAsString() : sorting.get("default").getAsString();
        String path = "/mob/v1/mobile/offers/results/" + name;

        List<JsonObject> all = new ArrayList<>();
        vertical.getAsJsonArray("offers").forEach(o -> all.add(o.getAsJsonObject()));
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject offer : all) {
            if (matches(offer, applied)) {
                kept.add(offer);
            }
        }
        kept.sort(order(sortedBy));

        JsonObject response = new JsonObject();
        JsonObject metadata = new JsonObject();
        metadata.addProperty("flowId", request.header("x-cs-flow-id"));
        metadata.add("vertical", vertical.get("vertical").deepCopy());
        metadata.add("refine", vertical.get("refine").deepCopy());
        metadata.add("explanation", vertical.get("explanation").deepCopy());
        JsonObject filtering = new JsonObject();
        filtering.addProperty("url", path);
        metadata.add("filtering", filtering);
        JsonArray categories = vertical.getAsJsonArray("categories");
        if (categories.size() > 1) {
            JsonObject toggle = new JsonObject();
            JsonArray options = new JsonArray();
            for (JsonElement category : categories) {
                JsonObject option = new JsonObject();
                String id = category.getAsJsonObject().get("id").getAsString();
                option.addProperty("id", id);
                option.addProperty("label", category.getAsJsonObject().get("title").getAsString());
                JsonArray ids = new JsonArray();
                ids.add(id);
                option.add("categories", ids);
                options.add(option);
            }
            toggle.add("options", options);
            toggle.addProperty("displayOption", "TABS");
            metadata.add("toggle", toggle);
        }
        response.add("metadata", metadata);

        JsonArray results = new JsonArray();
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            JsonArray products = new JsonArray();
            for (JsonObject offer : kept) {
                if (offer.getAsJsonObject("match").get("category").getAsString()
                        .equals(category.get("id").getAsString())) {
                    products.add(sent(offer));
                }
            }
            category.add("products", products);
            results.add(category);
        }
        response.add("results", results);
        response.add("applicableFilters", filters(all, applied));
        response.addProperty("remainingResults", kept.size());
        JsonObject sortingSent = new JsonObject();
        sortingSent.add("options", sorting.get("options").deepCopy());
        sortingSent.addProperty("sortedBy", sortedBy);
        sortingSent.addProperty("url", path);
        response.add("sorting", sortingSent);
        response.add("crossSell", vertical.get("crossSell").deepCopy());
        response.add("experiments", new JsonArray());
        response.add("ineligible", ineligibleCarousel(name, vertical));
        return Response.ok(response);
    }

    /** IneligibleOffersListDto of the vertical's offers the user is unlikely to get. */
    Response ineligible(Request request) {
        requireSession(request);
        JsonObject ineligible = vertical(request.pathParam(1)).getAsJsonObject("ineligible");
        JsonObject list = new JsonObject();
        list.add("title", ineligible.get("title"));
        list.add("description", ineligible.get("description"));
        list.add("screenTitle", ineligible.get("screenTitle"));
        JsonObject category = new JsonObject();
        category.addProperty("id", "ineligible");
        category.add("title", ineligible.get("listTitle"));
        category.add("description", JsonNull.INSTANCE);
        JsonArray products = new JsonArray();
        ineligible.getAsJsonArray("offers").forEach(o -> products.add(sent(o.getAsJsonObject())));
        category.add("products", products);
        JsonArray results = new JsonArray();
        results.add(category);
        list.add("results", results);
        list.add("cta", ineligible.get("cta"));
        return Response.ok(list);
    }

    private JsonArray ineligibleCarousel(String name, JsonObject vertical) {
        JsonObject ineligible = vertical.getAsJsonObject("ineligible");
        JsonArray offers = ineligible.getAsJsonArray("offers");
        JsonArray carousel = new JsonArray();
        if (offers.size() == 0) {
            return carousel;
        }
        JsonObject entry = new JsonObject();
        // The carousel sits after the results of its offers' category (the sample's share one).
        entry.add("categoryId", offers.get(0).getAsJsonObject().getAsJsonObject("match").get("category"));
        entry.add("title", ineligible.get("title"));
        entry.add("description", ineligible.get("description"));
        entry.add("listTitle", ineligible.get("listTitle"));
        JsonArray products = new JsonArray();
        offers.forEach(o -> products.add(sent(o.getAsJsonObject())));
        entry.add("products", products);
        entry.addProperty("totalProductCount", offers.size());
        entry.add("cta", ineligible.get("cta"));
        JsonObject viewAll = new JsonObject();
        viewAll.addProperty("label", "View all");
        viewAll.addProperty("labelWithCount", "View all (" + offers.size() + ")");
        viewAll.addProperty("url", "/mob/v1/mobile/offers/results/" + name + "/ineligible");
        entry.add("viewAllCta", viewAll);
        carousel.add(entry);
        return carousel;
    }

    /** The toggle "preApproved" and the checkbox "lender", with the applied values and counts. */
    private static JsonArray filters(List<JsonObject> all, JsonObject applied) {
        JsonArray filters = new JsonArray();

        JsonObject preApproved = new JsonObject();
        preApproved.addProperty("type", "toggle-filter");
        preApproved.addProperty("id", PRE_APPROVED);
        preApproved.add("placement", placement(true));
        preApproved.addProperty("title", "Pre-approved only");
        JsonObject withoutToggle = applied.deepCopy();
        withoutToggle.remove(PRE_APPROVED);
        int enabled = 0;
        int disabled = 0;
        for (JsonObject offer : all) {
            if (matches(offer, withoutToggle)) {
                disabled++;
                if (offer.getAsJsonObject("match").get(PRE_APPROVED).getAsBoolean()) {
                    enabled++;
                }
            }
        }
        preApproved.addProperty("remainingOffersEnabled", enabled);
        preApproved.addProperty("remainingOffersDisabled", disabled);
        preApproved.addProperty("isEnabled", enabled > 0);
        preApproved.addProperty("value", applied.has(PRE_APPROVED) && applied.get(PRE_APPROVED).getAsBoolean());
        filters.add(preApproved);

        JsonObject lender = new JsonObject();
        lender.addProperty("type", "checkbox-list-filter");
        lender.addProperty("id", LENDER);
        lender.add("placement", placement(false));
        lender.addProperty("title", "Lender");
        JsonObject withoutLender = applied.deepCopy();
        withoutLender.remove(LENDER);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject offer : all) {
            String issuer = offer.get("issuer").getAsString();
            counts.merge(issuer, matches(offer, withoutLender) ? 1 : 0, Integer::sum);
        }
        JsonArray options = new JsonArray();
        counts.forEach((issuer, count) -> {
            JsonObject option = new JsonObject();
            option.addProperty("id", issuer);
            option.addProperty("label", issuer);
            option.addProperty("isEnabled", count > 0);
            option.addProperty("remainingOffers", count);
            options.add(option);
        });
        lender.add("options", options);
        lender.add("value", applied.has(LENDER) ? applied.get(LENDER).deepCopy() : new JsonArray());
        filters.add(lender);
        return filters;
    }

    private static JsonObject placement(boolean onListing) {
        JsonObject placement = new JsonObject();
        placement.addProperty("displayOnListing", onListing);
        placement.addProperty("displayOnFiltersPage", true);
        return placement;
    }

    /** Whether the offer passes every applied filter (an empty lender list passes all). */
    static boolean matches(JsonObject offer, JsonObject applied) {
        JsonObject match = offer.getAsJsonObject("match");
        JsonElement preApproved = applied.get(PRE_APPROVED);
        if (preApproved != null && !preApproved.isJsonNull() && preApproved.getAsBoolean()
                && !match.get(PRE_APPROVED).getAsBoolean()) {
            return false;
        }
        JsonElement lenders = applied.get(LENDER);
        if (lenders != null && lenders.isJsonArray() && lenders.getAsJsonArray().size() > 0) {
            Set<String> chosen = new LinkedHashSet<>();
            lenders.getAsJsonArray().forEach(l -> chosen.add(l.getAsString()));
            return chosen.contains(offer.get("issuer").getAsString());
        }
        return true;
    }

    /** "apr": lowest APR first; anything else: most likely to be approved first. */
    static Comparator<JsonObject> order(String sortedBy) {
        if ("apr".equals(sortedBy)) {
            return Comparator.comparingDouble(o -> o.getAsJsonObject("match").get("apr").getAsDouble());
        }
        return Comparator.comparingDouble((JsonObject o) -> o.get("eligibility").getAsDouble()).reversed();
    }

    /** The offer as the app gets it: without the stand-in's own matching attributes. */
    private static JsonObject sent(JsonObject offer) {
        JsonObject copy = offer.deepCopy();
        copy.remove("match");
        return copy;
    }

    private JsonObject vertical(String name) {
        if (!data.has(name)) {
            throw new ApiException(404, "not_found", "no results for " + name);
        }
        return data.getAsJsonObject(name);
    }

    private void requireSession(Request request) {
        if (state.sessionOf(request.bearerToken()) == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
    }

    private static JsonObject load() {
        try (InputStream in = OfferResultsRoutes.class.getResourceAsStream(RESULTS_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("no resource " + RESULTS_RESOURCE);
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
