/*
 * Hosts the sign-up screen. onCreate injects dependencies, sets up the entry layout and toolbar,
 * and adds SignUpFragment on a fresh start. The fragment reports outcomes through the listener
 * callbacks: errors become context notifications, and a found prospect has its id saved to
 * sessionStore before the activity opens the registration web view and finishes. Back presses and
 * the toolbar's home item share handleBackPress, which pops a back stack entry if there is one and
 * otherwise opens the main screen with a fade. Notification interactions go to
 * handleNotificationFragment when the base class reports the fragment as suppressed; otherwise
 * they fall through to the base handling.
 */
package com.zaltelor.mobile.signup.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.zaltelor.mobile.activities.BaseActivity;
import com.zaltelor.mobile.contextnotifications.ContextNotificationFragment;
import com.zaltelor.mobile.contextnotifications.ContextNotificationModel;
import com.zaltelor.mobile.contextnotifications.ContextNotificationPresets;
import com.zaltelor.mobile.core.provider.BuildInfoProvider;
import com.zaltelor.mobile.core.utils.ConnectionService;
import com.zaltelor.mobile.core.utils.IntentFactory;
import com.zaltelor.mobile.prospect.CreateProspectResponseDto;
import com.zaltelor.mobile.resources10.AnimationResources;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.registration.flow.SessionStore;
import com.zaltelor.mobile.signup.view.SignUpFragment;

import java.util.EnumSet;
import java.util.Set;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class SignUpActivity extends BaseActivity implements SignUpFragment.SignUpFragmentListener {

    @Inject
    SessionStore sessionStore;
    @Inject
    BuildInfoProvider provider;
    @Inject
    IntentFactory router;

    View secondBackground;
    Toolbar toolbar;

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onBackRequested() {
        // Exits straight away without popping the back stack, unlike onBackPressed.
        exitWithFadeOut();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow enabled in onCreate follows the same path as the hardware back
        // button.
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the @Inject fields are filled before the base
        // setup runs and before any restored fragments attach.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // The base onCreate may already have finished the activity; in that case no layout is
        // built.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.default_entry_activity_layout);
        toolbar = findViewById(R.id.action_toolbar);
        secondBackground = findViewById(R.id.entry_layout_second_background);
        applyStatusBarColor(R.color.status_navigation_bar_dark_color, R.color.status_navigation_bar_color);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // On recreation the fragment manager restores the existing SignUpFragment, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.content_container, SignUpFragment.newInstance(), "SignUpFragment");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void showGenericError() {
        // 1004 matches the id checked in isNotificationSuppressed, so interactions with this
        // error go through handleNotificationFragment.
        showContextNotification(ContextNotificationPresets.serverErrorModel(1004, true));
    }

    @Override
    public void showNetworkError() {
        showConnectionLostNotification(true);
    }

    @Override
    public void showAccountExists(final String emailAddress) {
        showContextNotification2(ContextNotificationPresets.alreadyRegisteredModel(null));
    }

    @Override
    public void onProspectFound(final String emailAddress, CreateProspectResponseDto prospectDto){
        // The prospect id is stored before leaving; despite its name, navigateToMainActivity opens
        // the registration web view.
        String publicProspectId = prospectDto.getProspectId();
        sessionStore.saveState(publicProspectId);

        navigateToMainActivity();
    }

    @Override
    protected Set<ConnectionService.ConnectionStatus> getAllowedConnectionStatuses() {
        // Only Online and Unknown count as acceptable; any other status is left to the base class
        // to handle.
        return EnumSet.of(ConnectionService.ConnectionStatus.Online, ConnectionService.ConnectionStatus.Unknown);
    }

    @Override
    protected boolean isNotificationSuppressed(int notificationId) {
        return notificationId == 1004;
    }

    @Override
    protected void onNotificationCleared() {
        // Picks the bar color by back stack depth: status_navigation_bar_color while entries
        // remain, and the dark variant on the root screen, which matches the colors applied in
        // onCreate.
        setStatusBarColor(hasBackStackEntries() ? R.color.status_navigation_bar_color : R.color.status_navigation_bar_dark_color);
    }

    /**
     * Pops one back stack entry, or leaves the activity when the stack is empty, and then reports
     * the fragment's model to onNotificationShown.
     */
    protected void handleNotificationFragment(ContextNotificationFragment fragment) {
        handleBackPress();
        onNotificationShown(fragment.getModel());
    }

    @Override
    protected Integer getFullscreenNotificationId() {
        return R.id.entry_activity_fullscreen_container;
    }

    @Override
    protected Integer getNotificationId() {
        return R.id.activity_context_notification_container;
    }

    private void handleBackPress() {
        if (hasBackStackEntries()) {
            // super.onBackPressed refers to the base class, so this call does not re-enter the
            // override above. onNotificationCleared then recolors the bar for the new depth.
            super.onBackPressed();
            onNotificationCleared();
        } else {
            exitWithFadeOut();
        }
    }

    protected boolean hasBackStackEntries() {
        return getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    private void exitWithFadeOut() {
        // Opens the main screen first, then finishes. The transition override comes after finish,
        // with no enter animation and a delayed fade-out for the exit.
        activityNavigator.openMain(this, null, null, false);
        finish();
        overridePendingTransition(0, AnimationResources.activity_delayed_fade_out);
    }

    @Override
    public void showContextNotification(ContextNotificationModel model) {
        super.showContextNotification(model);
    }

    private void navigateToMainActivity(){
        activityNavigator.openRegistrationWebView(this, null);
        finish();
        overridePendingTransition(0, AnimationResources.activity_delayed_fade_out);
    }

    @Override
    public void onOutsideTouched(@Nullable ContextNotificationFragment fragment) {
        if (isFragmentNotificationSuppressed(fragment)) {
            handleNotificationFragment(fragment);
        } else {
            super.onOutsideTouched(fragment);
        }
    }

    @Override
    public void onPrimaryAction(@Nullable ContextNotificationFragment contextNotificationFragment) {
        // contextId stays null when either the fragment or its model is null, so the 1021 check
        // below is skipped for those.
        Integer contextId = null;
        if(contextNotificationFragment != null && contextNotificationFragment.getModel() != null){
            contextId = contextNotificationFragment.getModel().getContextId();
        }
        
        final boolean isSuppressed = isFragmentNotificationSuppressed(contextNotificationFragment);
        // Suppression is checked first, so a suppressed notification is never sent to the Play
        // Store branch, whatever its context id.
        if (isSuppressed) {
            handleNotificationFragment(contextNotificationFragment);
        }else if (contextId != null && contextId == 1021) {
            // Opens the store listing for this app's own package id. startActivitySafely handles
            // the launch.
            router.startActivitySafely(this, router.createPlayStoreIntent(provider.getAppPackageId()));
        } else {
            super.onPrimaryAction(contextNotificationFragment);
        }
    }

    @Override
    public void onSecondaryAction(@Nullable ContextNotificationFragment contextNotificationFragment) {
        // Uses the same suppression routing as onPrimaryAction, but has no special context id.
        final boolean isSuppressed = isFragmentNotificationSuppressed(contextNotificationFragment);
        if (isSuppressed) {
            handleNotificationFragment(contextNotificationFragment);
        } else {
            super.onSecondaryAction(contextNotificationFragment);
        }
    }

    @Override
    public void onContentTapped(@Nullable final ContextNotificationFragment contextNotificationFragment) {
        final boolean isSuppressed = isFragmentNotificationSuppressed(contextNotificationFragment);
        if (isSuppressed) {
            handleNotificationFragment(contextNotificationFragment);
        } else {
            super.onContentTapped(contextNotificationFragment);
        }
    }
}
