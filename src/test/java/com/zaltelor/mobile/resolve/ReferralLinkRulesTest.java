package com.zaltelor.mobile.resolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaltelor.mobile.diagnosis.DiagnosisRepository;
import com.zaltelor.mobile.diagnosis.dto.ArticleDto;
import com.zaltelor.mobile.diagnosis.dto.DiagnosisQuestionsDto;
import com.zaltelor.mobile.diagnosis.dto.LenderContentDto;
import com.zaltelor.mobile.diagnosis.dto.LenderDto;
import com.zaltelor.mobile.diagnosis.dto.LendersDto;
import com.zaltelor.mobile.diagnosis.dto.TullyDto;
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper;
import com.zaltelor.mobile.resolve.referral.viewmodel.GetReferralLinkUseCaseImpl;

import org.junit.Test;

import java.io.IOException;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Which site the debt-help referral opens: the partner's registration link, the partner's fallback
 * when registering fails, and the charity's site without any request.
 */
public class ReferralLinkRulesTest {

    @Test
    public void thePartnerOpensItsRegistrationLink() {
        Registration registration = new Registration(Single.just(new TullyDto("https://partner.example/journey/42")));

        assertEquals("https://partner.example/journey/42", link(registration, "tully"));
    }

    @Test
    public void aFailedPartnerRegistrationFallsBackToThePartnersSite() {
        Registration registration = new Registration(Single.error(new IOException("offline")));

        assertTrue(link(registration, "tully").startsWith("https://www.debtpartner.example/creditapp?"));
    }

    @Test
    public void theCharityOpensItsSiteWithoutRegistering() {
        Registration registration = new Registration(Single.error(new AssertionError("registered")));

        assertTrue(link(registration, "stepchange").startsWith("https://www.debtcharity.example/start.aspx?"));
        assertEquals(0, registration.calls);
    }

    private static String link(Registration registration, String referralId) {
        return new GetReferralLinkUseCaseImpl(registration, new ResolveDataMapper())
                .getReferralLink(referralId).blockingGet().getExternalJourneyUrl();
    }

    /** The repository's partner registration; nothing else is used by the referral link. */
    private static final class Registration implements DiagnosisRepository {
        private final Single<TullyDto> answer;
        int calls;

        Registration(Single<TullyDto> answer) {
            this.answer = answer;
        }

        @Override
        public Single<TullyDto> getTullyJourney() {
            calls++;
            return answer;
        }

        @Override
        public Single<LenderDto> getLender(String lenderName, boolean preferCache) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Single<LendersDto> getLenders(boolean preferCache) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Single<DiagnosisQuestionsDto> getDiagnosisQuestions(boolean preferCache) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Completable saveReasons(List<String> reasonIds) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Single<LenderContentDto> getLenderContent(String contentId, boolean preferCache) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Single<ArticleDto> getArticle(String lenderName, int articleId) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Completable submitAdvice(String adviceId) {
            throw new UnsupportedOperationException();
        }
    }
}
