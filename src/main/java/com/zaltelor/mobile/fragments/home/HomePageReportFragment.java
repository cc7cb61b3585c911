/*
 * Shows two sample report cards that slide in from the right, one after the other, the first time
 * the welcome page is shown. onCreateView hides both cards unless the restored state says the
 * animation already played. When a ReportCardProvider host is found, onWelcomeShown fills each
 * card's image, title, type and balance, and the first time it also schedules the slides with
 * offsets of 500 and 600 ms. The flag is saved under "welcomeAnimationPlayed", so a restored
 * fragment leaves the cards visible and skips the slide.
 */
package com.zaltelor.mobile.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaltelor.mobile.R;
import com.zaltelor.mobile.drawable4.Drawable2;

public class HomePageReportFragment extends HomePageBaseFragment {

    public interface ReportCardProvider {
        View getCard();
    }

    @BindView(R.id.barclaycard_card)
    View barclayCard;

    @BindView(R.id.hsbc_card)
    View hsbcCard;

    private boolean welcomeAnimationPlayed = false;

    private Unbinder unbinder;

    /**
     * The start offset delays the slide. The card is made visible only when the animation actually
     * starts, so it does not show in place during the delay. setAnimation schedules the animation
     * rather than starting it immediately.
     */
    private void animateCardIn(final View card, int time) {
        Animation cardAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.card_slide_in_from_right);

        cardAnimation.setStartOffset(time);

        cardAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                card.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        card.setAnimation(cardAnimation);
    }

    /**
     * Checks the target fragment, then the parent fragment, then the activity, and returns null if
     * none implements the interface.
     */
    private ReportCardProvider getCardProvider() {
        if (getTargetFragment() instanceof ReportCardProvider) {
            return (ReportCardProvider) getTargetFragment();
        } else if (getParentFragment() instanceof ReportCardProvider) {
            return (ReportCardProvider) getParentFragment();
        } else if (getActivity() instanceof ReportCardProvider) {
            return (ReportCardProvider) getActivity();
        }
        return null;
    }

    /**
     * Looks up the image, title, type and balance views inside the given card view and fills them
     * from resource ids. It fails if the card layout lacks any of these ids.
     */
    private void bindCard(View reportCard, View cardContent, int cardImage, int cardTitle,
                          int cardType, int cardBalance) {
        ImageView cardImageView = reportCard.findViewById(R.id.card_image);
        TextView cardTitleTextView = reportCard.findViewById(R.id.card_title);
        TextView cardTypeTextView = reportCard.findViewById(R.id.card_type);
        TextView cardBalanceTextView = reportCard.findViewById(R.id.card_balance);

        cardImageView.setImageResource(cardImage);
        cardTitleTextView.setText(cardTitle);
        cardTypeTextView.setText(cardType);
        cardBalanceTextView.setText(getString(cardBalance));
    }

    @Override
    public void onWelcomeShown() {
        super.onWelcomeShown();

        // With no provider, nothing is bound and the flag stays false, so cards hidden in
        // onCreateView stay invisible. With a provider, the cards are filled again on every call.
        if (getCardProvider() != null) {
            bindCard(barclayCard, getCardProvider().getCard(),
                    Drawable2.card_barclaycard,
                    R.string.start_report_title_barclay_card,
                    R.string.start_report_type,
                    R.string.start_report_balance_barclay_card);

            bindCard(hsbcCard, getCardProvider().getCard(),
                    Drawable2.card_hsbc,
                    R.string.start_report_title_hsbc,
                    R.string.start_report_type,
                    R.string.start_report_balance_hsbc);

            // Each card's slide is scheduled only once, 100 ms apart.
            if (!welcomeAnimationPlayed) {
                animateCardIn(barclayCard, 500);
                animateCardIn(hsbcCard, 600);
                welcomeAnimationPlayed = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_page_report_layout, container, false);

        unbinder = ButterKnife.bind(this, view);

        // restore state
        if (savedInstanceState != null) {
            welcomeAnimationPlayed = savedInstanceState.getBoolean("welcomeAnimationPlayed");
        }

        // Both cards are hidden so that each becomes visible only when its slide starts. After a
        // restore with the flag set they keep the layout's visibility.
        if (!welcomeAnimationPlayed) {
            barclayCard.setVisibility(View.INVISIBLE);
            hsbcCard.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreateView reads back.
        outState.putBoolean("welcomeAnimationPlayed", welcomeAnimationPlayed);
    }
}
