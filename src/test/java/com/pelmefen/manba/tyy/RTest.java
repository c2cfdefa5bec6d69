/*
 * Checks reflectively that each nested class of R holds only public static final ints, all ids
 * distinct, top byte 0x7f, and one second byte per class that no other class uses.
 */
package com.pelmefen.manba.tyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void everyNameHasItsOwnIdInItsTypesRange() throws Exception {
        Map<Integer, String> nameOfId = new HashMap<>();
        // Maps each type byte to the first class claiming it, so a second claimant fails.
        Map<Integer, String> typeOfTypeByte = new HashMap<>();
        for (Class<?> nested : R.class.getDeclaredClasses()) {
            String type = nested.getSimpleName();
            Class<?> byName = Class.forName(R.class.getName() + "$" + type);
            Integer typeByte = null;
            for (Field declared : byName.getDeclaredFields()) {
                String name = type + "/" + declared.getName();
                // getField finds only public fields, so a non-public one throws
                // NoSuchFieldException before the assert.
                Field field = byName.getField(declared.getName());
                int modifiers = field.getModifiers();
                assertTrue(name + " is public static final", Modifier.isPublic(modifiers)
                        && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers));
                assertEquals(name + " is an int", int.class, field.getType());
                int id = field.getInt(null);
                // put returns the earlier name for a repeated id, so non-null means a clash.
                assertNull(name + " shares its id with another name", nameOfId.put(id, name));
                assertEquals(name + " carries the package byte 0x7f", 0x7f, id >>> 24);
                // Bits 16 to 23: 0x7f010002 gives type byte 0x01.
                int ownTypeByte = (id >>> 16) & 0xff;
                // The class's first field fixes its type byte, and later fields must match it.
                if (typeByte == null) {
                    typeByte = ownTypeByte;
                    String other = typeOfTypeByte.put(typeByte, type);
                    assertNull(type + " shares its type byte with " + other, other);
                }
                assertEquals(name + " is filed under the type byte of " + type, (int) typeByte, ownTypeByte);
            }
        }
        // Without this, an R with no ids would pass vacuously.
        assertFalse("R holds no ids", nameOfId.isEmpty());
    }
}
