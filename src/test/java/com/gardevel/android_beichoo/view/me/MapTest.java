/*
 * Tests the two map screens a recruiter reaches: the read-only preview opened from a published
 * job's address, and the picker used to set the company location. The "amap.location" system
 * property supplies the picker's location fix and is cleared after every test so it cannot reach
 * the next one. The static helpers get the map from the activity's MapView and filter its
 * on-screen markers by exact coordinates.
 */
package com.gardevel.android_beichoo.view.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.MeMycompanyActivityBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.MapActivity;
import com.gardevel.android_beichoo.view.MapPreviewActivity;
import com.gardevel.android_beichoo.view.me.activity.MyCompanyActivity;
import com.gardevel.android_beichoo.view.me.activity.MyJobDetailsActivity;
import com.gardevel.android_beichoo.view.me.activity.RecruitmentAssistantActivity;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MapTest extends RecruiterTestBase {

    /**
     * Opaque ARGB colours for the marker checks: red for an ordinary place, yellow for the
     * selected one.
     */
    private static final int RED = 0xFFFF0000;
    private static final int YELLOW = 0xFFFFFF00;

    @After
    public void noLocation() {
        System.clearProperty("amap.location");
    }

    private static AMap map(android.app.Activity activity) {
        return ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    /**
     * Coordinates are compared with ==, so callers must pass exactly the values the markers were
     * built from. A list is returned so a test can also check that a position holds a single
     * marker.
     */
    private static List<Marker> at(AMap map, double latitude, double longitude) {
        List<Marker> found = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getPosition().latitude == latitude && m.getPosition().longitude == longitude) {
                found.add(m);
            }
        }
        return found;
    }

    @Test
    public void theJobsAddressOpensTheMapCentredOnItWithItsMarker() {
        logIn("13800000007");
        // The job is published with its coordinates as strings, and the preview must place its
        // marker there.
        call("add_job", "{\"company_name\":\"北丘科技\",\"function\":\"安卓开发\",\"name\":\"安卓开发工程师\","
                + "\"address\":\"浙江省杭州市西湖区文三路90号\",\"latitude\":\"30.2741\",\"longitude\":\"120.1551\",\"info\":\"" + INFO + "\"}");
        RecruitmentAssistantActivity assistant = openAssistant(open(MainActivity.class, new Intent(app(), MainActivity.class)));
        RecyclerView published = (RecyclerView) assistant.findViewById(R.id.rec_pulltorefresh_pub);
        await("the job", () -> published.getAdapter().getItemCount() == 1);
        tapRow(published, "安卓开发工程师");
        MyJobDetailsActivity detail = openNext(MyJobDetailsActivity.class);
        await("the job", () -> texts(binding(detail).getRoot()).contains("安卓开发工程师"));
        click(view(binding(detail), "mapLayout"));

        MapPreviewActivity preview = openNext(MapPreviewActivity.class);
        assertEquals("浙江省杭州市西湖区文三路90号", ((TextView) preview.findViewById(R.id.tv_address)).getText().toString());
        List<Marker> shown = map(preview).getMapScreenMarkers();
        // The preview must show exactly one red marker, at the job's coordinates.
        assertEquals(1, shown.size());
        assertEquals(1, at(map(preview), 30.2741, 120.1551).size());
        assertEquals(RED, shown.get(0).getColor());
    }

    @Test
    public void theLocationFillsTheAddressAndASearchedPlaceCanBePickedInstead() {
        logIn("13800000008");
        // The property holds, comma-separated, the coordinates and the address parts that the
        // picker's fix is expected to report.
        System.setProperty("amap.location", "30.2741,120.1551,浙江省,杭州市,西湖区,浙江省杭州市西湖区文三路90号");
        RecruitmentAssistantActivity assistant = openAssistant(open(MainActivity.class, new Intent(app(), MainActivity.class)));
        click(view(binding(assistant), "headerLayout"));
        MyCompanyActivity company = openNext(MyCompanyActivity.class);
        await("the company", () -> ((MeMycompanyActivityBinding) binding(company)).getMycompany().getEnvAdapter() != null);
        click(view(binding(company), "locationLayout"));

        MapActivity picker = openNext(MapActivity.class);
        TextView address = (TextView) picker.findViewById(R.id.tv_address);
        EditText detail = (EditText) picker.findViewById(R.id.et_address);
        // The region line joins province, city and district with dots, and the detail field keeps
        // the rest, so "浙江省杭州市西湖区文三路90号" minus "浙江省杭州市西湖区" leaves "文三路90号".
        await("the location fix", () -> "浙江省.杭州市.西湖区".equals(address.getText().toString()));
        assertEquals("文三路90号", detail.getText().toString());

        type((EditText) picker.findViewById(R.id.et_search), "杭州");
        click(picker.findViewById(R.id.tv_search));
        AMap map = map(picker);
        // Searching "杭州" must put six markers on the map, each titled with its dotted region and
        // drawn red.
        await("the places", () -> map.getMapScreenMarkers().size() == 6);
        Marker wulin = at(map, 30.2730, 120.1630).get(0);
        assertEquals("浙江省.杭州市.拱墅区", wulin.getTitle());
        assertEquals(RED, wulin.getColor());

        // a tap on a place turns it yellow and takes its address; a tap on another gives the first back
        picker.onMarkerClick(wulin);
        assertEquals("浙江省.杭州市.拱墅区", address.getText().toString());
        picker.onMarkerClick(at(map, 30.2910, 120.2130).get(0));
        assertEquals("浙江省.杭州市.上城区", address.getText().toString());
        // Changing the choice adds no markers: there are still six, one per place, with the
        // earlier choice back to red and its title unchanged.
        assertEquals(6, map.getMapScreenMarkers().size());
        List<Marker> wulinNow = at(map, 30.2730, 120.1630);
        assertEquals(1, wulinNow.size());
        assertEquals(RED, wulinNow.get(0).getColor());
        assertEquals("浙江省.杭州市.拱墅区", wulinNow.get(0).getTitle());
        List<Marker> station = at(map, 30.2910, 120.2130);
        assertEquals(1, station.size());
        assertEquals(YELLOW, station.get(0).getColor());

        click(picker.findViewById(R.id.btn_sure));
        Intent result = org.robolectric.Shadows.shadowOf(picker).getResultIntent();
        // Confirming returns result code 11 and the chosen place's coordinates, not the fix. The
        // address is the region and the kept detail joined by a dot: "浙江省.杭州市.上城区" + "." +
        // "文三路90号".
        assertEquals(11, org.robolectric.Shadows.shadowOf(picker).getResultCode());
        assertEquals("浙江省.杭州市.上城区.文三路90号", result.getStringExtra("address"));
        assertEquals(30.2910, result.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(120.2130, result.getDoubleExtra("longitude", 0), 1e-9);
        returnTo(company, picker);
        // Once the result is returned, the new district must reach the server, and the page must
        // show city, district and detail without province or dots.
        await("the place on the server", () -> company("13800000008") != null
                && "上城区".equals(company("13800000008").getString("company_area")));
        assertTrue(texts(binding(company).getRoot()).contains("杭州市上城区文三路90号"));
    }
}
