/*
 * A plain JUnit test, without Robolectric, of how PhoneNumberCodeVerifier turns HTTP errors from
 * the code check into exceptions. verify builds the verifier over a proxy data source that answers
 * every call with one prepared Single. It uses trampoline schedulers, so the chain runs on the
 * test thread. It turns any outcome into a Throwable value that the tests compare with equals or
 * identity.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.zaltelor.mobile.core.provider.SchedulerProvider;
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource;
import com.zaltelor.mobile.profile.domain.PhoneNumberCodeVerifier;
import com.zaltelor.mobile.profile.domain.verification.InvalidVerificationCodeException;
import com.zaltelor.mobile.profile.domain.verification.PhoneNotFoundException;

import org.junit.Test;

import java.lang.reflect.Proxy;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The phone code check's error answers (POST mob/v1/profile/verify-phone-number): a 409 is a wrong
 * code and a 404 an unknown number, both with the attempts the body says remain; any other
 * failure passes through as it came.
 */
public class PhoneCodeErrorsTest {

    @Test
    public void wrongCodeAndUnknownNumberCarryTheAttemptsLeft() {
        // The 409 body carries attemptsRemaining 2, so the expected exception holds 2. These
        // checks rely on the exceptions comparing equal by their contents.
        assertEquals(new InvalidVerificationCodeException(2), verifyAgainst(409).blockingGet());
        assertEquals(new PhoneNotFoundException(0), verifyAgainst(404).blockingGet());
        HttpException serverError = httpError(500);
        // assertSame requires the very same HttpException object back, not a wrapped or rebuilt
        // one.
        assertSame(serverError, verify(Single.error(serverError)).blockingGet());
    }

    @Test
    public void aServerErrorWithAnEmptyBodyPassesThroughAsItCame() {
        // An empty body is not valid JSON, yet the error must still come through unchanged.
        HttpException serverError = new HttpException(
                Response.error(500, ResponseBody.create("", MediaType.get("application/json"))));
        assertSame(serverError, verify(Single.error(serverError)).blockingGet());
    }

    private static Single<Throwable> verifyAgainst(int status) {
        return verify(Single.error(httpError(status)));
    }

    private static HttpException httpError(int status) {
        // Builds the body with 2 attempts left for a 409 and 0 for any other status. For example,
        // 409 gives {"attemptsRemaining":2} and 500 gives {"attemptsRemaining":0}.
        String body = "{\"attemptsRemaining\":" + (status == 409 ? 2 : 0) + "}";
        return new HttpException(Response.error(status, ResponseBody.create(body, MediaType.get("application/json"))));
    }

    private static Single<Throwable> verify(Single<?> answer) {
        // Every method of the proxy returns the same answer whatever its arguments, so the test
        // does not depend on which data source method the verifier calls.
        ProfileSettingsDataSource repository = (ProfileSettingsDataSource) Proxy.newProxyInstance(
                PhoneCodeErrorsTest.class.getClassLoader(),
                new Class<?>[] {ProfileSettingsDataSource.class},
                (proxy, method, args) -> answer);
        // Trampoline schedulers run work on the calling thread, so blockingGet gets the result
        // without real threads.
        SchedulerProvider schedulers = new SchedulerProvider() {
            @Override public Scheduler mainThread() { return Schedulers.trampoline(); }
            @Override public Scheduler computation() { return Schedulers.trampoline(); }
            @Override public Scheduler io() { return Schedulers.trampoline(); }
        };
        // A success becomes an AssertionError value, which never equals the expected exception,
        // and every error is returned as a value for the tests to compare.
        return new PhoneNumberCodeVerifier(repository, schedulers, new Gson())
                .verifyPhoneNumber("123456", "44", "7700900123")
                .map(data -> (Throwable) new AssertionError("verified: " + data))
                .onErrorReturn(error -> error);
    }
}
