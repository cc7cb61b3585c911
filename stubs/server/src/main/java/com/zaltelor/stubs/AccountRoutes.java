/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * The account screens' handlers: change password (POST mob/v1/session/password), delete the
 * profile (DELETE mob/v1/profile/), devices (GET/DELETE mob/v1/profile/devices,
 * DELETE .../deleteOtherDevices), marketing preferences (GET/PATCH
 * mob/v1/profile/marketing-preferences), request my data (POST mob/v1/profile/send-user-data) and
 * resend the email verification (POST mob/v1/profile/resend-email-verification, its address kept) and personal
 * details (GET/PATCH mob/v1/mobile/my-account/personal-details, a changed verified value
 * turning unverified; POST .../verification), the mobile number (POST
 * mob/v1/profile/add-phone-number, init-verify-phone-number, verify-phone-number,
 * remove-phone-number), the country calling codes and the profile questions (GET
 * mob/v1/mobile/my-account/questions, POST an answer). Their state (a
 * fresh copy of account-seed.json per server) keeps what each call changes.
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
import java.util.Iterator;
import java.util.Map;

final class AccountRoutes {

    /** Classpath resource of the seed. */
    static final String SEED = "/account-seed.json";

    private final StubState state;
    private final JsonObject data;

    AccountRoutes(StubState state) {
        this.state = state;
        try (InputStream in = AccountRoutes.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("no seed resource " + SEED);
            }
            this.data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * ChangePasswordDto {oldPassword, newPassword}. A wrong old password or an unchanged one
     * answers 400 with {"errors":[{"code":"ChangePasswordVerification"|"IdenticalPasswords"}]}.
     */
    synchronized Response changePassword(Request request) {
        requireSession(request);
        JsonObject body = request.jsonBody();
        String oldPassword = body.get("oldPassword").getAsString();
        String newPassword = body.get("newPassword").getAsString();
        if (!oldPassword.equals(data.get("password").getAsString())) {
            return passwordError("ChangePasswordVerification");
        }
        if (newPassword.equals(oldPassword)) {
            return passwordError("IdenticalPasswords");
        }
        data.addProperty("password", newPassword);
        return Response.noContent();
    }

    /** Deletes the sample user's profile; the app logs out after it. */
    synchronized Response deleteProfile(Request request) {
        requireSession(request);
        // Nothing is removed: the profile, its data and the session stay as they were, whereas the
        // real endpoint deletes the account.
        return Response.noContent();
    }

    /** List of DeviceDto. */
    synchronized Response devices(Request request) {
        requireSession(request);
        return Response.ok(devicesList().deepCopy());
    }

    /** ?deviceId=...: removes that device; DeleteDevicesDto {numberDeleted}. */
    synchronized Response deleteDevice(Request request) {
        requireSession(request);
        String deviceId = request.requireQuery("deviceId");
        return deleted(removeDevices(device -> deviceId.equals(device.get("deviceId").getAsString())));
    }

    /** Removes every device but the current one; DeleteDevicesDto {numberDeleted}. */
    synchronized Response deleteOtherDevices(Request request) {
        requireSession(request);
        return deleted(removeDevices(device -> !device.get("currentDevice").getAsBoolean()));
    }

    /** MarketingPreferencesDto. */
    synchronized Response marketingPreferences(Request request) {
        requireSession(request);
        return Response.ok(data.getAsJsonObject("marketingPreferences").deepCopy());
    }

    /** MarketingPreferencesDto: the flags sent replace the stored ones. */
    synchronized Response updateMarketingPreferences(Request request) {
        requireSession(request);
        JsonObject stored = data.getAsJsonObject("marketingPreferences");
        for (Map.Entry<String, JsonElement> entry : request.jsonBody().entrySet()) {
            if (stored.has(entry.getKey()) && !entry.getValue().isJsonNull()) {
                stored.add(entry.getKey(), entry.getValue());
            }
        }
        return Response.noContent();
    }

    /** Sends the user's data to their (verified) email address. */
    synchronized Response sendUserData(Request request) {
        requireSession(request);
        if (!state.account().get("emailVerified").getAsBoolean()) {
            throw ApiException.badRequest("email_not_verified", "verify the email address first");
        }
        return Response.noContent();
    }

    /** EmailVerificationRequestDto {email}: sends a new verification email to that address. */
    synchronized Response resendEmailVerification(Request request) {
        requireSession(request);
        // The address is only recorded in emailVerificationsSent for tests to read; no mail is
        // sent, and the address is not checked against the profile.
        state.emailVerificationsSent().add(request.jsonBody().get("email").getAsString());
        return Response.noContent();
    }

    /** PersonalDetailsDto {sections: [{title, fields: [{title, field_type, properties}]}]}. */
    synchronized Response personalDetails(Request request) {
        requireSession(request);
        return Response.ok(data.getAsJsonObject("personalDetails").deepCopy());
    }

    /**
     * PersonalDetailsBaseDto {id, value}: the field whose properties carry that id takes the value;
     * a list field takes the name of the option with that value and marks it selected.
     */
    synchronized Response updatePersonalDetails(Request request) {
        requireSession(request);
        JsonObject body = request.jsonBody();
        String id = body.get("id").getAsString();
        JsonObject properties = personalDetailsField(id);
        if (properties == null) {
            throw ApiException.badRequest("unknown_field", "no personal details field " + id);
        }
        JsonElement value = body.get("value");
        if (properties.has("options")) {
            for (JsonElement option : properties.getAsJsonArray("options")) {
                JsonObject item = option.getAsJsonObject();
                boolean selected = item.get("value").getAsString().equals(value.getAsString());
                item.addProperty("selected", selected);
                if (selected) {
                    properties.add("value", item.get("name"));
                }
            }
        } else {
            if (properties.has("verification_status") && !value.equals(properties.get("value"))) {
                properties.addProperty("verification_status", "UNVERIFIED");
                properties.add("verification_request", data.get("verificationRequest").deepCopy());
            }
            properties.add("value", value);
        }
        return Response.noContent();
    }

    /**
     * PersonalDetailsBaseDto {id, value}: "sends" the verification of that field's value (kept in
     * verificationsSent).
     */
    synchronized Response requestPersonalDetailsVerification(Request request) {
        requireSession(request);
        JsonObject body = request.jsonBody();
        if (personalDetailsField(body.get("id").getAsString()) == null) {
            throw ApiException.badRequest("unknown_field", "no personal details field " + body.get("id"));
        }
        // Only recorded in verificationsSent; nothing is delivered, and the value is not compared
        // with the field's stored value.
        data.getAsJsonArray("verificationsSent").add(body.get("value"));
        return Response.noContent();
    }

    /** UserQuestionsDto {questions: [fields of the personal details shape]}. */
    synchronized Response userQuestions(Request request) {
        requireSession(request);
        JsonObject answer = new JsonObject();
        answer.add("questions", data.getAsJsonArray("userQuestions").deepCopy());
        return Response.ok(answer);
    }

    /**
     * PersonalDetailsBaseDto {id, value}: the list question with that id (or nested in a quiz)
     * takes the name of the option with that value and marks it selected.
     */
    synchronized Response answerUserQuestion(Request request) {
        requireSession(request);
        JsonObject body = request.jsonBody();
        JsonObject properties = userQuestion(data.getAsJsonArray("userQuestions"), body.get("id").getAsString());
        if (properties == null || !properties.has("options")) {
            throw ApiException.badRequest("unknown_question", "no list question " + body.get("id"));
        }
        for (JsonElement option : properties.getAsJsonArray("options")) {
            JsonObject item = option.getAsJsonObject();
            boolean selected = item.get("value").getAsString().equals(body.get("value").getAsString());
            item.addProperty("selected", selected);
            if (selected) {
                properties.add("value", item.get("name"));
            }
        }
        return Response.noContent();
    }

    private static JsonObject userQuestion(JsonArray questions, String id) {
        for (JsonElement question : questions) {
            JsonObject properties = question.getAsJsonObject().getAsJsonObject("properties");
            if (id.equals(properties.get("id").getAsString())) {
                return properties;
            }
            if (properties.has("nested_questions")) {
                JsonObject nested = userQuestion(properties.getAsJsonArray("nested_questions"), id);
                if (nested != null) {
                    return nested;
                }
            }
        }
        return null;
    }

    private JsonObject personalDetailsField(String id) {
        for (JsonElement section : data.getAsJsonObject("personalDetails").getAsJsonArray("sections")) {
            for (JsonElement field : section.getAsJsonObject().getAsJsonArray("fields")) {
                JsonObject properties = field.getAsJsonObject().getAsJsonObject("properties");
                if (properties.has("id") && id.equals(properties.get("id").getAsString())) {
                    return properties;
                }
            }
        }
        return null;
    }

    private JsonArray devicesList() {
        return data.getAsJsonArray("devices");
    }

    private int removeDevices(java.util.function.Predicate<JsonObject> which) {
        int removed = 0;
        for (Iterator<JsonElement> it = devicesList().iterator(); it.hasNext(); ) {
            if (which.test(it.next().getAsJsonObject())) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    /**
     * PhoneNumberDto {countryCode, phoneNumber}: the number goes on the profile unverified and a
     * code is "sent"; AddPhoneNumberResponseDto {verificationInitiated, coolDownSeconds}.
     */
    synchronized Response addPhoneNumber(Request request) {
        requireSession(request);
        JsonObject body = request.jsonBody();
        JsonObject patch = new JsonObject();
        patch.add("phoneCountryCode", body.get("countryCode"));
        patch.add("phoneNumber", body.get("phoneNumber"));
        patch.addProperty("phoneVerified", false);
        state.patchAccount(patch);
        JsonObject verification = data.getAsJsonObject("phoneVerification");
        // Each add resets the remaining attempts to the seed's limit; no code is texted.
        verification.addProperty("attemptsRemaining", verification.get("attempts").getAsInt());
        JsonObject answer = new JsonObject();
        answer.addProperty("verificationInitiated", true);
        answer.add("coolDownSeconds", verification.get("coolDownSeconds"));
        return Response.ok(answer);
    }

    /** PhoneNumberDto: sends the code again; InitVerifyPhoneNumberResponseDto {coolDownSeconds}. */
    synchronized Response initVerifyPhoneNumber(Request request) {
        requireSession(request);
        JsonObject answer = new JsonObject();
        // Nothing is sent and the cooldown is not enforced: calls inside it get the same answer,
        // and the remaining attempts are not reset.
        answer.add("coolDownSeconds", data.getAsJsonObject("phoneVerification").get("coolDownSeconds"));
        return Response.ok(answer);
    }

    /**
     * PhoneNumberCodeDto {countryCode, phoneNumber, code}: 404 when the number is not the
     * profile's, 409 for a wrong code (one attempt fewer), else the number is verified; each
     * answers VerifyPhoneNumberResponseDto {attemptsRemaining}.
     */
    synchronized Response verifyPhoneNumber(Request request) {
        requireSession(request);
        JsonObject body = request.jsonBody();
        JsonObject account = state.account();
        JsonObject verification = data.getAsJsonObject("phoneVerification");
        int attemptsRemaining = verification.get("attemptsRemaining").getAsInt();
        JsonObject answer = new JsonObject();
        if (!body.get("countryCode").equals(account.get("phoneCountryCode"))
                || !body.get("phoneNumber").equals(account.get("phoneNumber"))) {
            answer.addProperty("attemptsRemaining", attemptsRemaining);
            return Response.json(404, answer);
        }
        // The expected code is the seed's fixed phoneVerification.code, the same for every number
        // and request, not one generated and texted each time.
        if (attemptsRemaining == 0 || !body.get("code").equals(verification.get("code"))) {
            attemptsRemaining = Math.max(0, attemptsRemaining - 1);
            verification.addProperty("attemptsRemaining", attemptsRemaining);
            answer.addProperty("attemptsRemaining", attemptsRemaining);
            return Response.json(409, answer);
        }
        JsonObject patch = new JsonObject();
        patch.addProperty("phoneVerified", true);
        state.patchAccount(patch);
        answer.addProperty("attemptsRemaining", attemptsRemaining);
        return Response.ok(answer);
    }

    /** PhoneNumberDto: takes the number off the profile. */
    synchronized Response removePhoneNumber(Request request) {
        requireSession(request);
        state.removeAccountFields("phoneCountryCode", "phoneNumber", "phoneType", "phoneVerified");
        return Response.noContent();
    }

    /** CountryCallingCodesDto {all: [{name, cc}], default}. */
    synchronized Response countryCallingCodes(Request request) {
        requireSession(request);
        return Response.ok(data.getAsJsonObject("countryCallingCodes").deepCopy());
    }

    private static Response deleted(int count) {
        JsonObject answer = new JsonObject();
        answer.addProperty("numberDeleted", String.valueOf(count));
        return Response.ok(answer);
    }

    private static Response passwordError(String code) {
        JsonObject item = new JsonObject();
        item.addProperty("code", code);
        JsonArray errors = new JsonArray();
        errors.add(item);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return Response.json(400, body);
    }

    private StubState.Session requireSession(Request request) {
        StubState.Session session = state.sessionOf(request.bearerToken());
        if (session == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
        return session;
    }
}
