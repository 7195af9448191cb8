/*
 * Checks AddressUtil against its region table: the province list and its order, a province's
 * cities, a city's districts under a province-hyphen-city key, the cut of names to three
 * characters, and a JSONException for any key the table lacks.
 */
package com.fensano.pocketmoneystrategy.utils;

import org.json.JSONException;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** Plain JUnit: android-all on the test class path holds the real org.json. */
public class AddressUtilTest {
    @Test
    public void provincesCitiesAndDistricts() throws JSONException {
        String[] p = AddressUtil.getAllProvince();
        assertEquals(31, p.length);
        assertEquals("北京市", p[0]);
        assertEquals("上海市", p[2]);
        assertArrayEquals(new String[]{"海口市", "三亚市", "省直辖县级行政区划"}, AddressUtil.getProvinceTOCity("海南省"));
        assertArrayEquals(new String[]{"城区", "矿区", "郊区", "平定县", "盂县"}, AddressUtil.getCityTOArea("山西省-阳泉市"));
    }

    @Test
    public void allChuLiDataCutsToThreeCharacters() throws JSONException {
        assertArrayEquals(new String[]{"海口市", "三亚市", "省直辖"},
                AddressUtil.allChuLiData(AddressUtil.getProvinceTOCity("海南省")));
        // Names of up to three characters, the empty string included, come back unchanged; longer
        // ones keep their first three.
        assertArrayEquals(new String[]{"延边朝", "涉县", ""}, AddressUtil.allChuLiData(new String[]{"延边朝鲜族自治州", "涉县", ""}));
    }

    @Test
    public void keysNotInTheTableThrow() {
        // Keys must match the table's full names, so a province name without its last character is
        // not found.
        assertThrows(JSONException.class, () -> AddressUtil.getProvinceTOCity("河北"));
        assertThrows(JSONException.class, () -> AddressUtil.getCityTOArea("广东省-东莞市"));
    }
}
