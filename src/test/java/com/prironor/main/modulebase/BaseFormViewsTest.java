/*
 * Checks the shared query-form widgets against the records the app cached at sign-in. Each test
 * builds a widget in code, with attributes from Robolectric's attribute set builder. It attaches
 * the widget to the signed-in menu's content view, taps it as a user would, picks rows in the
 * popup that opens, and reads back the code, id, name or time it hands out. Every tap waits just
 * over a second, because the widgets drop taps closer together. popupRows measures and lays out
 * the popup content itself, so its rows exist as children. The reason dialog is checked the same
 * way through its confirm button.
 */
package com.prironor.main.modulebase;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prironor.main.AppDriver;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DeptAreaBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSelectSpinner;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSingleSpinner;
import com.prironor.main.modulebase.view.baseselectspinner.SingleSpinner;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.date.DateRangeView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulebase.view.dialog.ReasonDialog;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySelectSpinner;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.view.governorAreaSpinner.GovernorAreaSpinner;
import com.prironor.main.modulemain.ui.MainMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.TmsServer;

/** The query forms' views after sign-in: each lists the cached records and hands back the picked code. */
@RunWith(RobolectricTestRunner.class)
public class BaseFormViewsTest {

    /**
     * Started before signIn in setUp, so the cached records that the widgets read come from this
     * server.
     */
    private TmsServer server;
    /**
     * The signed-in screen that every widget is built on and attached to.
     */
    private MainMenuActivity menu;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        menu = AppDriver.signIn();
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void dictionarySpinnersListTheCachedTypeAndHandBackPickedCodes() throws Exception {
        DictionarySpinner single = add(new DictionarySpinner(menu, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dictionary_type, "UrgentLevel")
                .addAttribute(R.attr.default_select_name, "全部").build()));
        tap(single.findViewById(R.id.dictionary_spinner_select_text));
        // The default name from the attribute is added as the first row ahead of the two cached
        // types.
        assertEquals(3, popupRows().getChildCount()); // 全部, 一般, 紧急
        popupRows().getChildAt(2).performClick();
        // Row 2 is the third, 紧急, after the default row and 一般; its code is handed back.
        assertEquals("28302", single.getSelectDictionaryCode());
        assertEquals("紧急", ((TextView) single.findViewById(R.id.dictionary_spinner_select_text)).getText().toString());

        DictionarySelectSpinner multi = add(new DictionarySelectSpinner(menu, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dictionary_type, "DeptType").build()));
        tap(multi.findViewById(R.id.dictionary_spinner_select_iv));
        RecyclerView rows = popupRows();
        assertEquals(3, rows.getChildCount());
        // The multi-select list has no default row: rows 0 and 2 are 营业部 and 分拨中心.
        rows.getChildAt(0).findViewById(R.id.item_base_check_cbx).performClick();
        rows.getChildAt(2).findViewById(R.id.item_base_check_cbx).performClick();
        tap(popup().getContentView().findViewById(R.id.base_check_commit_btn));
        // Codes and names come back comma-joined, in list order.
        assertEquals("1,3", multi.getSelectDictionaryCode());
        assertEquals("营业部,分拨中心", ((TextView) multi.findViewById(R.id.dictionary_spinner_select_edit)).getText().toString());
    }

    @Test
    public void selectSpinnersListTheCachedDepartmentsAndHandBackTheirIds() throws Exception {
        List<DepartmentBean> departments = new DepartmentAccess(menu).queryAllDept();
        // The cache holds four departments after sign-in.
        assertEquals(4, departments.size());

        AutoSelectSpinner<DepartmentBean> several = add(new AutoSelectSpinner<>(menu));
        several.setSelectBeans(departments);
        tap(several.findViewById(R.id.base_auto_select_spinner_click_iv));
        popupRows().getChildAt(1).findViewById(R.id.item_base_check_cbx).performClick();
        popupRows().getChildAt(2).findViewById(R.id.item_base_check_cbx).performClick();
        tap(popup().getContentView().findViewById(R.id.base_check_commit_btn));
        // Rows 1 and 2 map to the second and third cached departments, joined in list order.
        assertEquals("D002,D003", several.getSelectCode());

        // typing filters the list to the matching names
        AutoSingleSpinner<DepartmentBean> typed = add(new AutoSingleSpinner<>(menu));
        typed.setDateBeans(new DepartmentAccess(menu).queryAllDept());
        ((EditText) typed.findViewById(R.id.base_auto_single_spinner_select_auto)).setText("上海");
        assertEquals(1, popupRows().getChildCount());
        popupRows().getChildAt(0).performClick();
        assertEquals("D003", typed.getSelectCode());
        // Picking the filtered row gives both the id and the full name.
        assertEquals("上海分拨中心", typed.getSelectName());

        SingleSpinner<DepartmentBean> one = add(new SingleSpinner<>(menu, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.default_select_name, "请选择").build()));
        one.setDateBeans(new DepartmentAccess(menu).queryAllDept());
        tap(one.findViewById(R.id.dictionary_spinner_select_text));
        // The popup row picked here hands back D002.
        popupRows().getChildAt(1).performClick();
        assertEquals("D002", one.getSelectCode());
    }

    @Test
    public void departmentAndAreaViewsResolveTheCachedRecords() throws Exception {
        DeptInfoView dept = add(new DeptInfoView(menu, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.default_dept_type, "全部类型").build()));
        // A name set in code is resolved to its id through the cache.
        dept.setDeptName("东区网点");
        assertEquals("D002", dept.getDeptId());
        tap(dept.findViewById(R.id.dept_info_spinner_select_text));
        popupRows().getChildAt(3).performClick(); // 全部类型, 营业部, 网点, 分拨中心
        // 分拨中心 has type code "3", the same code the DeptType spinner gave it.
        assertEquals("3", dept.getDeptTypeCode());

        GovernorAreaSpinner area = add(new GovernorAreaSpinner(menu));
        tap(area.findViewById(R.id.governor_area_level_one));
        // Each level lists the children of the pick above it, starting with the provinces.
        assertEquals(2, popupRows().getChildCount()); // 江苏省, 上海市
        popupRows().getChildAt(0).performClick();
        tap(area.findViewById(R.id.governor_area_level_two));
        popupRows().getChildAt(0).performClick();
        tap(area.findViewById(R.id.governor_area_level_three));
        popupRows().getChildAt(0).performClick();
        assertEquals("320000", area.getGovernorAreaOne().getAreaCode());
        assertEquals("320100", area.getGovernorAreaTwo().getAreaCode());
        // First rows at each level give the province, city and district codes, each nested in the
        // one above.
        assertEquals("320102", area.getGovernorAreaThree().getAreaCode());
        assertEquals("玄武区", ((TextView) area.findViewById(R.id.governor_area_level_three)).getText().toString());

        // a lower level needs the one above it
        GovernorAreaSpinner empty = add(new GovernorAreaSpinner(menu));
        tap(empty.findViewById(R.id.governor_area_level_two));
        // Tapping level two with no province picked shows a prompt instead of a list.
        assertEquals("请选择省级信息", ShadowToast.getTextOfLatestToast());

        AtomicReference<List<DeptAreaBean>> areas = new AtomicReference<>();
        // The result comes through a callback. The AtomicReference carries it to the polling
        // condition whatever thread sets it.
        DictionaryUtil.selectAllDeptArea(areas::set);
        waitFor("the department areas", () -> areas.get() != null);
        assertEquals("EAST", areas.get().get(0).getAreaCode());
    }

    @Test
    public void dateViewsHandBackDayBoundsAsUnixMillis() throws Exception {
        String today = DateUtil.getCurrentDateStr();
        // Today's date string parsed back gives its midnight in epoch millis, the lower bound the
        // views hand out.
        long start = DateUtil.formatStringDateToLong(today);

        DateChooseView choose = add(new DateChooseView(menu, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.date_desc, "开单日期").build()));
        assertEquals(String.valueOf(start), choose.getBgnTime());
        // The end is the day's last millisecond: 24 × 3600 × 1000 − 1 = 86399999 after the start.
        assertEquals(String.valueOf(start + 86399999), choose.getEndTime());

        DateRangeView range = add(new DateRangeView(menu, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.date_desc, "到达日期").build()));
        tap(range.findViewById(R.id.base_date_range_select_iv));
        tap(range.findViewById(R.id.base_date_range_week_tv));
        // The week shortcut starts 6 days back, so with today it spans 7 days; the end stays at
        // today's last millisecond.
        assertEquals(DateUtil.getDateBeforeDay(6), ((TextView) range.findViewById(R.id.base_date_range_bgn_tv)).getText().toString());
        assertEquals(String.valueOf(start + 86399999), range.getEndTime());

        // the calendar opens on the shown range; confirming keeps it
        tap(range.findViewById(R.id.ase_date_range_date_show_la));
        // The picker is a fragment on the menu's manager; the last fragment added is taken as the
        // picker.
        waitFor("the date range picker", () -> !menu.getSupportFragmentManager().getFragments().isEmpty());
        Fragment picker = menu.getSupportFragmentManager().getFragments()
                .get(menu.getSupportFragmentManager().getFragments().size() - 1);
        picker.getView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        assertEquals(DateUtil.getDateBeforeDay(6), ((TextView) range.findViewById(R.id.base_date_range_bgn_tv)).getText().toString());
        // Confirming without changing anything keeps the shown begin and end dates.
        assertEquals(today, ((TextView) range.findViewById(R.id.base_date_range_end_tv)).getText().toString());
    }

    @Test
    public void reasonDialogAsksForAReasonAndHandsItOver() throws Exception {
        ReasonDialog dialog = new ReasonDialog(menu);
        AtomicReference<String> reason = new AtomicReference<>();
        dialog.setOnReasonDismissListener(reason::set);
        dialog.show("请输入驳回原因");
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        shown.findViewById(R.id.base_dialog_reason_confirm_bt).performClick();
        // With nothing typed, confirm shows the dialog's prompt as a toast, and the dialog stays
        // open.
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        assertTrue(shown.isShowing());
        ((EditText) shown.findViewById(R.id.base_dialog_reason_et)).setText(" 金额不符 ");
        shown.findViewById(R.id.base_dialog_reason_confirm_bt).performClick();
        // The typed reason is trimmed before it reaches the listener, and the dialog closes.
        assertEquals("金额不符", reason.get());
        assertFalse(shown.isShowing());
    }

    /** Puts the view on the signed-in screen, as a query form holds it. */
    private <V extends View> V add(V view) {
        ((ViewGroup) menu.findViewById(android.R.id.content)).addView(view);
        return view;
    }

    /** A user's tap: the views drop taps within a second of the previous one. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(1010);
        view.performClick();
        waitFor("the tap", () -> true);
    }

    /**
     * Takes the application's latest popup and fails unless it is still showing, so a popup
     * already closed is never read.
     */
    private static PopupWindow popup() {
        PopupWindow popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return popup;
    }

    /** The rows of the open popup list, laid out. */
    private static RecyclerView popupRows() {
        View content = popup().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        return find(content);
    }

    /**
     * Depth-first and in child order: the first RecyclerView found is returned, the view itself
     * included; null if there is none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
