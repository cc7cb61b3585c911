package com.zaltelor.mobile.home;

import static org.junit.Assert.assertEquals;

import com.zaltelor.mobile.R;
import com.zaltelor.mobile.bottomnav.BottomNavMenu;
import com.zaltelor.mobile.bottomnav.item.MenuItem2;
import com.zaltelor.mobile.core.provider.ResourceProvider;
import com.zaltelor.mobile.design.bottomnavigation.model.NavigationItem;
import com.zaltelor.mobile.home.presentation.view.state.HomeViewData;
import com.zaltelor.mobile.homescreen.core.mapper.HomeViewDataMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bottom bar holds at most five slots: with more menu items, the first four stay, "More"
 * takes the fifth slot and the rest (from the fifth item on) go to the "More" list, as
 * BottomNavMenu's overflow rule says.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomBarSlotsTest {

    @Test
    public void moreThanFiveItemsKeepFourAndMore() {
        List<MenuItem2> items = Arrays.asList(
                new MenuItem2.Dashboard("dashboard", "Home"),
                new MenuItem2.Report("report", "Report"),
                new MenuItem2.Offers("offers", "Offers"),
                new MenuItem2.Timeline("timeline", "Timeline"),
                new MenuItem2.Protect("protect", "Protect"),
                new MenuItem2.CoachingHub("coaching", "Coaching"),
                new MenuItem2.Webapp("help", "Help", null, "Help centre", "/help"));
        BottomNavMenu menu = new BottomNavMenu(() -> items);
        HomeViewData data = new HomeViewDataMapperImpl(menu, item -> null, new LabelsOnly())
                .map(null, null);

        assertEquals(Arrays.asList("dashboard", "report", "offers", "timeline", "more"),
                ids(data.getMenuItems()));
        assertEquals(R.id.navigation_more, data.getMenuItems().get(4).getNavigationId());
        assertEquals(ids(data.getOverspilledMenuItems()), idsOf(menu.getOverflowItems()));
        assertEquals(Arrays.asList("protect", "coaching", "help"), ids(data.getOverspilledMenuItems()));
    }

    @Test
    public void fiveItemsFitWithoutMore() {
        List<MenuItem2> items = Arrays.asList(
                new MenuItem2.Dashboard("dashboard", "Home"),
                new MenuItem2.Report("report", "Report"),
                new MenuItem2.Offers("offers", "Offers"),
                new MenuItem2.Timeline("timeline", "Timeline"),
                new MenuItem2.Protect("protect", "Protect"));
        HomeViewData data = new HomeViewDataMapperImpl(new BottomNavMenu(() -> items), item -> null,
                new LabelsOnly()).map(null, null);

        assertEquals(Arrays.asList("dashboard", "report", "offers", "timeline", "protect"),
                ids(data.getMenuItems()));
        assertEquals(0, data.getOverspilledMenuItems().size());
    }

    private static List<String> ids(List<? extends NavigationItem> items) {
        List<String> ids = new ArrayList<>();
        for (NavigationItem item : items) {
            ids.add(item.getMenuItemId());
        }
        return ids;
    }

    private static List<String> idsOf(List<MenuItem2> items) {
        List<String> ids = new ArrayList<>();
        for (MenuItem2 item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    /** Answers the "More" label; the mapper reads nothing else. */
    private static final class LabelsOnly implements ResourceProvider {
        @Override
        public String getString(int id) {
            return "More";
        }

        @Override
        public String[] getStringArray(int id) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int getInt(int id) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getFormattedString(int id, Object... args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getQuantityString(int id, int quantity, Object... args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public float getFloat(int id) {
            throw new UnsupportedOperationException();
        }
    }
}
