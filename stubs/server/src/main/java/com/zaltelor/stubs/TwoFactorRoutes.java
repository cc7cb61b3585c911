/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Two-factor login: set-up starts by text message or authenticator app (POST
 * mob/v1/mobile/session/init-enable-2fa), ends with the code (POST mob/v2/session/enable-2fa), and
 * it is turned off with POST mob/v2/session/disable-2fa. A text message carries the seed's code
 * (two-factor.json); an app's code is the time-based one (RFC 6238: SHA-1, 30 s, 6 digits) of the
 * secret handed out with a PNG of its otpauth link. A wrong code costs a try; the profile
 * (2faEnabled, 2faDetails) keeps the outcome.
 */
package com.zaltelor.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class TwoFactorRoutes {

    /** Classpath resource of the seed. */
    static final String SEED = "/two-factor.json";

    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    /** A set-up under way, by the state its init call handed out. */
    private static final class Enrolment {
        final String type;
        final String hint;
        final byte[] key;
        int attemptsRemaining;

        Enrolment(String type, String hint, byte[] key, int attempts) {
            this.type = type;
            this.hint = hint;
            this.key = key;
            this.attemptsRemaining = attempts;
        }
    }

    private final StubState state;
    private final JsonObject seed;
    private final Map<String, Enrolment> enrolments = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    TwoFactorRoutes(StubState state) {
        this.state = state;
        try (InputStream in = TwoFactorRoutes.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("no seed resource " + SEED);
            }
            this.seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * InitEnable2FARequestDto {2fa_type: sm|app, country_code, number}. Answers
     * InitEnable2FAResponseDto {2fa_type, 2fa_hint, 2fa_state, cool_down_seconds} and, for an app,
     * qrcode (a PNG data URI), secret (Base32) and 2fa_app_uri (otpauth://). A text message needs a
     * number of 6 to 15 digits, else 400 {error: channel_rejected}.
     */
    synchronized Response initEnable(Request request) {
        requireSession(request);
        JsonObject body = request.jsonBody();
        String type = text(body, "2fa_type");
        int attempts = seed.get("attempts").getAsInt();
        JsonObject answer = new JsonObject();
        Enrolment enrolment;
        if ("sm".equals(type)) {
            String countryCode = text(body, "country_code");
            String number = text(body, "number");
            if (countryCode == null || number == null || !number.matches("[0-9]{6,15}")) {
                return initError("channel_rejected");
            }
            String hint = "*".repeat(number.length() - 3) + number.substring(number.length() - 3);
            enrolment = new Enrolment(type, hint, null, attempts);
        } else if ("app".equals(type)) {
            byte[] key = new byte[20];
            random.nextBytes(key);
            String secret = base32(key);
            String issuer = seed.get("issuer").getAsString();
            String uri = "otpauth://totp/" + issuer + ":" + state.account().get("email").getAsString()
                    + "?secret=" + secret + "&issuer=" + issuer;
            answer.addProperty("qrcode", "data:image/png;base64,"
                    + Base64.getEncoder().encodeToString(png(uri)));
            answer.addProperty("secret", secret);
            answer.addProperty("2fa_app_uri", uri);
            enrolment = new Enrolment(type, null, key, attempts);
        } else {
            return initError("request_failure");
        }
        String enrolmentState = UUID.randomUUID().toString();
        enrolments.put(enrolmentState, enrolment);
        answer.addProperty("2fa_type", type);
        answer.addProperty("2fa_hint", enrolment.hint);
        answer.addProperty("2fa_state", enrolmentState);
        answer.add("cool_down_seconds", seed.get("coolDownSeconds"));
        return Response.ok(answer);
    }

    /**
     * Enable2FARequestDto {2fa_state, 2fa_response}. The right code turns two-factor login on in
     * the profile and answers {2fa_type, 2fa_hint, status}; a wrong one answers 400 {error:
     * invalid_code, attempts_remaining}, temp_locked once none are left, and an unknown state
     * general_error.
     */
    synchronized Response enable(Request request) {
        requireSession(request);
        JsonObject body = request.jsonBody();
        String enrolmentState = text(body, "2fa_state");
        Enrolment enrolment = enrolmentState == null ? null : enrolments.get(enrolmentState);
        if (enrolment == null) {
            return enableError("general_error", null);
        }
        String code = text(body, "2fa_response");
        if (enrolment.attemptsRemaining == 0 || code == null || !accepts(enrolment, code)) {
            enrolment.attemptsRemaining = Math.max(0, enrolment.attemptsRemaining - 1);
            return enableError(enrolment.attemptsRemaining == 0 ? "temp_locked" : "invalid_code",
                    enrolment.attemptsRemaining);
        }
        enrolments.remove(enrolmentState);
        state.removeAccountFields("2faDetails");
        JsonObject details = new JsonObject();
        details.addProperty("2faType", enrolment.type);
        details.addProperty("2faHint", enrolment.hint);
        JsonObject patch = new JsonObject();
        patch.addProperty("2faEnabled", true);
        patch.add("2faDetails", details);
        state.patchAccount(patch);
        JsonObject answer = new JsonObject();
        answer.addProperty("2fa_type", enrolment.type);
        answer.addProperty("2fa_hint", enrolment.hint);
        answer.addProperty("status", "enabled");
        return Response.ok(answer);
    }

    /** Turns two-factor login off in the profile; answers {status}. */
    synchronized Response disable(Request request) {
        requireSession(request);
        JsonObject patch = new JsonObject();
        patch.addProperty("2faEnabled", false);
        state.patchAccount(patch);
        state.removeAccountFields("2faDetails");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "disabled");
        return Response.ok(answer);
    }

    private boolean accepts(Enrolment enrolment, String code) {
        if (enrolment.key == null) {
            return code.equals(seed.get("smsCode").getAsString());
        }
        // The code of this 30 s step or of the one either side, for a clock a little off.
        long step = System.currentTimeMillis() / 30_000L;
        for (long s = step - 1; s <= step + 1; s++) {
            if (code.equals(totp(enrolment.key, s))) {
                return true;
            }
        }
        return false;
    }

    /** The code an authenticator app given this Base32 secret shows now. */
    public static String authenticatorCode(String secret) {
        String digits = secret.replaceAll("[^A-Z2-7]", "");
        ByteArrayOutputStream key = new ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        for (char c : digits.toCharArray()) {
            buffer = (buffer << 5) | BASE32.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                key.write((buffer >> (bits - 8)) & 0xff);
                bits -= 8;
            }
        }
        return totp(key.toByteArray(), System.currentTimeMillis() / 30_000L);
    }

    /** RFC 6238 / RFC 4226: HMAC-SHA1 of the step, dynamically truncated to 6 digits. */
    static String totp(byte[] key, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format("%06d", binary % 1_000_000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base32(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : bytes) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                out.append(BASE32.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) {
            out.append(BASE32.charAt((buffer << (5 - bits)) & 31));
        }
        return out.toString();
    }

    /** A small black and white PNG whose squares follow the link's SHA-256 (not a scannable QR). */
    private static byte[] png(String uri) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(uri.getBytes(StandardCharsets.UTF_8));
            int size = 16;
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_BYTE_BINARY);
            for (int i = 0; i < size * size; i++) {
                boolean dark = ((digest[(i / 8) % digest.length] >> (i % 8)) & 1) == 1;
                image.setRGB(i % size, i / size, dark ? 0x000000 : 0xffffff);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Response initError(String error) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        return Response.json(400, body);
    }

    private static Response enableError(String error, Integer attemptsRemaining) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        if (attemptsRemaining != null) {
            body.addProperty("attempts_remaining", attemptsRemaining);
        }
        return Response.json(400, body);
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private StubState.Session requireSession(Request request) {
        StubState.Session session = state.sessionOf(request.bearerToken());
        if (session == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
        return session;
    }
}
