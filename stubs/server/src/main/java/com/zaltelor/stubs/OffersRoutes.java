/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Offers handlers: the product picker (GET mob/v1/mobile/product-picker), a picker content page
 * (GET mob/v1/mobile/product-picker/content/{id}) and the user settings the offers onboarding
 * writes (PATCH mob/v1/mobile/user-settings), answered from offers.json and what requests changed;
 * and an offer's details (GET mob/v1/mobile/offers/details/{offerId}, the offers' detailsUrl) from
 * the sample offers of offers-results.json with the detail rows of offer-details.json.
 */
package com.zaltelor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class OffersRoutes {

    static final String OFFERS_RESOURCE = "/offers.json";

    private final StubState state;
    private final JsonObject data;

    OffersRoutes(StubState state) {
        this.state = state;
        this.data = load();
    }

    /**
     * ProductPickerDto of the root picker. The onboarding block is sent only while the user has not
     * completed its version (user settings offersVersionCompleted).
     */
    Response productPicker(Request request) {
        requireSession(request);
        JsonObject picker = data.getAsJsonObject("productPicker").deepCopy();
        JsonObject onboarding = picker.getAsJsonObject("onboarding");
        if (onboarding != null && onboarding.get("version").getAsInt() <= completedOnboardingVersion()) {
            picker.remove("onboarding");
        }
        return Response.ok(picker);
    }

    /** ProductPickerInterstitialDto of one content page (404 for an unknown id). */
    Response interstitial(Request request) {
        requireSession(request);
        JsonObject entries = data.getAsJsonObject("interstitials");
        String id = request.pathParam(1);
        if (!entries.has(id)) {
            throw new ApiException(404, "not_found", "no content " + id);
        }
        return Response.ok(entries.get(id).deepCopy());
    }

    /**
     * DetailsResponseDto of one sample offer (eligible or not) of any vertical: the offer as the
     * product, with the "product" fields, "details" rows and "partnerInfo" that offer-details.json
     * gives it under "details" (404 for an unknown offer).
     */
    Response offerDetail(Request request) {
        requireSession(request);
        String offerId = request.pathParam(1);
        JsonObject results = read(OfferResultsRoutes.RESULTS_RESOURCE);
        JsonObject product = null;
        for (String name : results.keySet()) {
            JsonObject vertical = results.getAsJsonObject(name);
            JsonArray offers = vertical.getAsJsonArray("offers").deepCopy();
            offers.addAll(vertical.getAsJsonObject("ineligible").getAsJsonArray("offers"));
            for (JsonElement offer : offers) {
                if (offerId.equals(offer.getAsJsonObject().get("offerId").getAsString())) {
                    product = offer.getAsJsonObject().deepCopy();
                }
            }
        }
        if (product == null) {
            throw new ApiException(404, "not_found", "no offer " + offerId);
        }
        product.remove("match");
        JsonObject extra = read(OfferDetailsRoutes.RESOURCE).getAsJsonObject("details").getAsJsonObject(offerId);
        JsonObject response = new JsonObject();
        response.add("details", new JsonArray());
        if (extra != null) {
            JsonObject fields = extra.getAsJsonObject("product");
            if (fields != null) {
                for (String key : fields.keySet()) {
                    product.add(key, fields.get(key));
                }
            }
            if (extra.has("details")) {
                response.add("details", extra.get("details"));
            }
            response.add("partnerInfo", extra.get("partnerInfo"));
        }
        response.add("product", product);
        return Response.ok(response);
    }

    /** Merges the sent settings (e.g. offersVersionCompleted) into the user's settings. */
    Response updateUserSettings(Request request) {
        requireSession(request);
        JsonObject patch = request.jsonBody();
        synchronized (data) {
            JsonObject settings = data.getAsJsonObject("userSettings");
            for (String key : patch.keySet()) {
                settings.add(key, patch.get(key).deepCopy());
            }
        }
        return Response.noContent();
    }

    private int completedOnboardingVersion() {
        synchronized (data) {
            JsonElement completed = data.getAsJsonObject("userSettings").get("offersVersionCompleted");
            return completed == null || completed.isJsonNull() ? 0 : Integer.parseInt(completed.getAsString());
        }
    }

    private void requireSession(Request request) {
        if (state.sessionOf(request.bearerToken()) == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
    }

    private static JsonObject load() {
        return read(OFFERS_RESOURCE);
    }

    private static JsonObject read(String resource) {
        try (InputStream in = OffersRoutes.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("no resource " + resource);
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
