/*
 * Stand-in for the app's API server (stubs module), for tests and local runs.
 *
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver, Gson) that answers the app's
 * endpoints from the state of this run (StubState, seeded from sample-user.json), not from
 * canned answers. Tests start it in-process:
 *
 *     ApiServer server = new ApiServer(0);   // 0 = any free port
 *     server.start();
 *     String base = server.baseUrl();       // "http://127.0.0.1:PORT/"
 *     ...
 *     server.stop();
 *
 * Routes are one line each in routes(): method + path pattern (a regex over the path without
 * leading or trailing '/') -> handler. Paths match with or without a leading '/'.
 */
package com.zaltelor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    /** Port of {@link #main} when none is given. */
    public static final int DEFAULT_PORT = 8089;

    /** Answers one request; may throw {@link ApiException} for an error answer. */
    @FunctionalInterface
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final AtomicInteger THREADS = new AtomicInteger();

    private final int requestedPort;
    private final StubState state;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    /** A server on {@code port} (0 = any free port) with a fresh copy of the sample user. */
    public ApiServer(int port) {
        this(port, StubState.fromSeed());
    }

    public ApiServer(int port, StubState state) {
        this.requestedPort = port;
        this.state = state;
        routes();
    }

    /** The route table: add an endpoint with one line here (or call {@link #route} from a test). */
    private void routes() {
        AuthRoutes auth = new AuthRoutes(state);
        AppRoutes app = new AppRoutes(state);

        // Web sign-in page stand-in (AuthUrlProvider: https://<auth host>/android, ephemeral
        // hosts put native-auth-web/ before it).
        route("GET", "(?:native-auth-web/)?android", auth::signInPage);
        route("POST", "mob/v1/session/token", auth::token);
        route("POST", "mob/v1/session/logout", auth::logout);

        route("GET", "mob/v1/mobile/security", app::versionSupport);
        route("GET", "mob/v2/mobile/session-config", app::sessionConfig);
        route("GET", "mob/v1/profile", app::profile);
        route("PATCH", "mob/v1/profile", app::updateProfile);

        HomeRoutes home = new HomeRoutes(state);
        route("GET", "mob/v2/mobile/dashboard", home::dashboard);
        route("GET", "mob/v1/mobile/theme", home::theme);
        route("GET", "mob/v1/notifications/hasNew", home::hasNewNotifications);
        route("GET", "mob/v1/mobile/notifications", home::notifications);
        route("GET", "mob/v1/mobile/universal-banner", home::universalBanner);

        ReportRoutes report = new ReportRoutes(state);
        route("GET", "mob/v1/mobile/report", report::report);
        route("GET", "mob/v2/mobile/report/insight/([^/]+)", report::insight);
        route("GET", "mob/v1/mobile/report/content/([^/]+)", report::content);
        route("GET", "timeline", new TimelineRoutes(state)::page);

        OffersRoutes offers = new OffersRoutes(state);
        route("GET", "mob/v1/mobile/product-picker", offers::productPicker);
        route("GET", "mob/v1/mobile/product-picker/content/([^/]+)", offers::interstitial);
        route("PATCH", "mob/v1/mobile/user-settings", offers::updateUserSettings);
        route("GET", "mob/v1/mobile/offers/details/([^/]+)", offers::offerDetail);
        OfferResultsRoutes offerResults = new OfferResultsRoutes(state);
        route("POST", "mob/v1/mobile/offers/results/([^/]+)", offerResults::results);
        route("GET", "mob/v1/mobile/offers/results/([^/]+)", offerResults::results);
        route("GET", "mob/v1/mobile/offers/results/([^/]+)/ineligible", offerResults::ineligible);

        OfferDetailsRoutes offerDetails = new OfferDetailsRoutes(state);
        route("GET", "mob/v1/mobile/offers/next-best-action/([^/]+)", offerDetails::nextBestActions);
        route("GET", "partner/apply", offerDetails::partnerPage);

        FormsRoutes forms = new FormsRoutes(state);
        route("POST", "mob/v1/prospect", forms::createProspect);
        route("GET", "mob/v1/mobile/offers/form/([^/]+)", forms::formPage);
        route("POST", "mob/v1/mobile/offers/form/([^/]+)", forms::submitPage);
        route("GET", "mob/v1/mobile/offers/form/([^/]+)/search/([^/]+)", forms::search);
        route("POST", "mob/v1/mobile/offers/form/([^/]+)/uploads", forms::createUpload);
        route("POST", "upload-bucket", forms::receiveUpload);

        RemindersRoutes reminders = new RemindersRoutes(state);
        route("GET", "mob/v1/product-reminders/reminders", reminders::list);
        route("PATCH", "mob/v1/product-reminders/reminders/([^/]+)", reminders::patch);
        route("DELETE", "mob/v1/product-reminders/reminders/([^/]+)", reminders::delete);

        ResolveRoutes resolve = new ResolveRoutes(state);
        route("GET", "mob/v1/mobile/resolve/missed-payments", resolve::missedPayments);
        route("POST", "mob/v1/resolve/resolve", resolve::resolve);
        route("GET", "mob/v1/resolve/options", resolve::options);
        route("GET", "mob/v1/resolve/all-reasons", resolve::allReasons);
        route("PUT", "mob/v1/resolve/reasons", resolve::updateReasons);
        route("POST", "mob/v1/resolve/tully-registration", resolve::registerWithPartner);
        route("GET", "mob/v1/mobile/resolve/lenders", resolve::lenders);
        route("GET", "mob/v1/mobile/resolve/lender/([^/]+)", resolve::lenderContent);

        CoachingRoutes coaching = new CoachingRoutes(state);
        route("GET", "mob/v1/coaching/hub", coaching::hub);
        route("GET", "mob/v1/coaching/hub/([^/]+)", coaching::category);
        route("POST", "mob/v1/coaching/course/([^/]+)/reset", coaching::resetCourse);
        route("GET", "mob/v1/coaching/courses", coaching::courses);
        route("GET", "mob/v1/coaching/chat/([^/]+)", coaching::chat);
        route("PUT", "mob/v1/coaching/chat/([^/]+)", coaching::putChat);
        route("GET", "mob/v1/coaching/todo/([^/]+)", coaching::todo);
        route("PUT", "mob/v1/coaching/todo/([^/]+)/([^/]+)/complete", coaching::completeTask);

        AccountRoutes account = new AccountRoutes(state);
        route("POST", "mob/v1/session/password", account::changePassword);
        route("DELETE", "mob/v1/profile", account::deleteProfile);
        route("GET", "mob/v1/profile/devices", account::devices);
        route("DELETE", "mob/v1/profile/devices", account::deleteDevice);
        route("DELETE", "mob/v1/profile/devices/deleteOtherDevices", account::deleteOtherDevices);
        route("GET", "mob/v1/profile/marketing-preferences", account::marketingPreferences);
        route("PATCH", "mob/v1/profile/marketing-preferences", account::updateMarketingPreferences);
        route("POST", "mob/v1/profile/send-user-data", account::sendUserData);
        route("POST", "mob/v1/profile/resend-email-verification", account::resendEmailVerification);
        route("GET", "mob/v1/mobile/my-account/personal-details", account::personalDetails);
        route("PATCH", "mob/v1/mobile/my-account/personal-details", account::updatePersonalDetails);
        route("POST", "mob/v1/mobile/my-account/personal-details/verification", account::requestPersonalDetailsVerification);
        route("POST", "mob/v1/profile/add-phone-number", account::addPhoneNumber);
        route("POST", "mob/v1/profile/init-verify-phone-number", account::initVerifyPhoneNumber);
        route("POST", "mob/v1/profile/verify-phone-number", account::verifyPhoneNumber);
        route("POST", "mob/v1/profile/remove-phone-number", account::removePhoneNumber);
        route("GET", "mob/v1/profile/country-calling-codes", account::countryCallingCodes);
        route("GET", "mob/v1/mobile/my-account/questions", account::userQuestions);
        route("POST", "mob/v1/mobile/my-account/questions", account::answerUserQuestion);

        TwoFactorRoutes twoFactor = new TwoFactorRoutes(state);
        route("POST", "mob/v1/mobile/session/init-enable-2fa", twoFactor::initEnable);
        route("POST", "mob/v2/session/enable-2fa", twoFactor::enable);
        route("POST", "mob/v2/session/disable-2fa", twoFactor::disable);

        FeedbackRoutes feedback = new FeedbackRoutes(state);
        route("GET", "mob/v1/mobile/feedback-capture", feedback::feedbackCapture);
        route("GET", "mob/v1/mobile/intent-capture", feedback::intentCapture);
        route("POST", "mob/v1/mobile/intent-capture", feedback::submitIntent);

        OpenBankingRoutes openBanking = new OpenBankingRoutes(state);
        route("GET", "mob/v1/mobile/open-banking/accounts", openBanking::accounts);
        route("POST", "mob/v1/ob-gateway/initiate", openBanking::initiate);
        route("GET", "ob-bank/authorise", openBanking::bankPage);
        route("POST", "mob/v1/mobile/open-banking/redirect", openBanking::redirect);
        route("DELETE", "mob/v1/ob-gateway/unlink/([0-9]+)", openBanking::unlink);
        route("GET", "mob/v2/mobile/open-banking/dashboard", openBanking::dashboard);
        OptInRoutes optIn = new OptInRoutes(state);
        route("GET", "mob/v1/mobile/gdpr", optIn::gdpr);
    }

    /**
     * Adds a route. {@code pathPattern} is a regex matched against the whole path without leading
     * or trailing '/', e.g. {@code "mob/v1/items/([^/]+)"} (group 1 via
     * {@link Request#pathParam}). The first route added for a method and path wins.
     */
    public ApiServer route(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method.toUpperCase(Locale.ROOT), Pattern.compile(pathPattern), handler));
        return this;
    }

    public synchronized ApiServer start() {
        if (server != null) {
            return this;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + requestedPort, e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api-" + THREADS.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** The bound port (the real one when constructed with 0). */
    public synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("server not started");
        }
        return server.getAddress().getPort();
    }

    /** E.g. "http://127.0.0.1:PORT/", usable as the app's Retrofit base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The web sign-in page stand-in, for the app's auth URL provider. */
    public String signInUrl() {
        return baseUrl() + "android";
    }

    /** This run's state (sample user, codes, sessions), e.g. to start a test signed in. */
    public StubState state() {
        return state;
    }

    private void handle(HttpExchange exchange) {
        try {
            Response response;
            try {
                response = dispatch(Request.from(exchange));
            } catch (ApiException e) {
                response = Response.error(e.status(), e.error(), e.getMessage());
                if (e.status() == 401) {
                    response.header("WWW-Authenticate", "Bearer");
                }
            } catch (Exception e) {
                response = Response.error(500, "server_error", String.valueOf(e));
            }
            response.send(exchange);
        } catch (IOException e) {
            // client went away; nothing to answer
        } finally {
            exchange.close();
        }
    }

    private Response dispatch(Request request) throws Exception {
        state.awaitRelease(request.path());
        if (state.isDown(request.path())) {
            return Response.error(503, "service_unavailable", "/" + request.path() + " is down");
        }
        List<String> allowed = new ArrayList<>();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path());
            if (!m.matches()) {
                continue;
            }
            boolean head = request.method().equals("HEAD") && route.method.equals("GET");
            if (route.method.equals(request.method()) || head) {
                request.setPathMatch(m);
                return route.handler.handle(request);
            }
            allowed.add(route.method);
        }
        if (!allowed.isEmpty()) {
            return Response.error(405, "method_not_allowed", request.method() + " " + request.path())
                    .header("Allow", String.join(", ", allowed));
        }
        return Response.error(404, "not_found", "no route for " + request.method() + " /" + request.path());
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** Runs the stand-in on 127.0.0.1 at the port given (default 8089) until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ApiServer server = new ApiServer(port).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("API stand-in listening on " + server.baseUrl()
                + " (sign-in page " + server.signInUrl() + ")");
        new CountDownLatch(1).await();
    }
}
