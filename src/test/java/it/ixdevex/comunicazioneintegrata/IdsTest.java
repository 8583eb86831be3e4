/*
 * Checks that each public constant in StyleIds and XmlIds equals the field of the same name in
 * R.style and R.xml. The 117 check fixes how many constants the two classes hold together.
 */
package it.ixdevex.comunicazioneintegrata;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class IdsTest {

    private static void assertSameIds(Class<?> constants, Class<?> resources) throws Exception {
        for (Field constant : constants.getFields()) {
            // The constant's name is the failure message, and a name missing from R throws
            // NoSuchFieldException, which also fails the test.
            assertEquals(constant.getName(), constant.getInt(null), resources.getField(constant.getName()).getInt(null));
        }
    }

    @Test
    public void styleAndXmlIdsEqualCompiledResourceIds() throws Exception {
        assertEquals(117, StyleIds.class.getFields().length + XmlIds.class.getFields().length);
        assertSameIds(StyleIds.class, R.style.class);
        assertSameIds(XmlIds.class, R.xml.class);
    }
}
