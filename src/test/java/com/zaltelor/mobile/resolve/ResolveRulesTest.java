/*
 * Pins two pure rules behind the resolve screens. The first is which diagnosis answer sets the
 * multi-choice and single-choice validators accept. The second is how GetReferralLinkUseCaseImpl
 * chooses a referral link: a registered partner link, a fallback when registration fails, or a
 * fixed charity link. The repository is a Proxy that answers only the partner registration call
 * and fails on anything else. That way each case also shows which requests the use case makes.
 */
package com.zaltelor.mobile.resolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaltelor.mobile.diagnosis.DiagnosisRepository;
import com.zaltelor.mobile.diagnosis.dto.TullyDto;
import com.zaltelor.mobile.l0.k.b.validation.MultiSelectionValidator;
import com.zaltelor.mobile.l0.k.b.validation.SingleSelectionValidator;
import com.zaltelor.mobile.lender.content.model.DiagnosisAnswerData;
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper;
import com.zaltelor.mobile.resolve.referral.viewmodel.GetReferralLinkUseCaseImpl;
import com.zaltelor.mobile.resolve.selection.SelectedData;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Single;

/** The rules the resolve screens rest on: which diagnosis answers may go on, and the referral link fallback. */
public class ResolveRulesTest {

    /**
     * The only known answer ids; any other id in a selection counts as unknown.
     */
    private static final List<DiagnosisAnswerData> ANSWERS = Arrays.asList(
            new DiagnosisAnswerData("income_drop", "My income went down"),
            new DiagnosisAnswerData("forgot", "I forgot to pay"));

    @Test
    public void reasonsTakeAnyKnownAnswersButTheKindOfHelpExactlyOne() {
        // Multi-choice takes any non-empty set of known ids: both ids pass, while an empty set or
        // a set containing one unknown id fails.
        assertTrue(new MultiSelectionValidator().isValid(ANSWERS, selected("income_drop", "forgot")));
        assertFalse(new MultiSelectionValidator().isValid(ANSWERS, selected()));
        assertFalse(new MultiSelectionValidator().isValid(ANSWERS, selected("income_drop", "unknown")));
        // Single-choice takes exactly one: one known id passes, and two known ids fail.
        assertTrue(new SingleSelectionValidator().isValid(ANSWERS, selected("forgot")));
        assertFalse(new SingleSelectionValidator().isValid(ANSWERS, selected("income_drop", "forgot")));
    }

    @Test
    public void thePartnerLinkFallsBackWhenRegistrationFailsAndTheCharityNeedsNoRequest() {
        String registered = "https://www.debtpartner.example/register?user=ada";
        // When registration answers, its URL is returned unchanged.
        assertEquals(registered, linkOf("tully", Single.just(new TullyDto(registered))));
        // A failed registration does not fail the link; the use case falls back to a link on the
        // partner's own site.
        String fallback = linkOf("tully", Single.error(new IOException("offline")));
        assertTrue(fallback.startsWith("https://www.debtpartner.example/"));
        // A null registration makes every repository call fail, so this passes only if the charity
        // link is built without asking the repository.
        assertTrue(linkOf("stepchange", null).startsWith("https://www.debtcharity.example/"));
    }

    /** The referral link for the id, the partner registration answering {@code registration} (null: must not be asked). */
    private static String linkOf(String referralId, Single<TullyDto> registration) {
        DiagnosisRepository repository = (DiagnosisRepository) Proxy.newProxyInstance(
                DiagnosisRepository.class.getClassLoader(), new Class<?>[] {DiagnosisRepository.class},
                (proxy, method, args) -> {
                    // The registration is answered only when one was given; any other call, or any
                    // call at all when it is null, throws an AssertionError that fails the test.
                    if (registration != null && method.getName().equals("getTullyJourney")) {
                        return registration;
                    }
                    throw new AssertionError("unexpected repository call " + method.getName());
                });
        // blockingGet waits for the Single, so an error the use case did not recover from would be
        // thrown here.
        return new GetReferralLinkUseCaseImpl(repository, new ResolveDataMapper())
                .getReferralLink(referralId).blockingGet().getExternalJourneyUrl();
    }

    private static SelectedData selected(String... ids) {
        // The ids go into a set, so a repeated id counts once.
        return new SelectedData(new HashSet<>(Arrays.asList(ids)));
    }
}
