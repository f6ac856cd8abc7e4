/*
 * Checks by reflection that the resource id constants held in code equal the ids in the generated
 * R classes. The first test pairs each nested R class with its constants class and requires more
 * than 700 matches in all, so a broken pairing cannot pass by comparing nothing. The second walks
 * the nested classes of three resource holders, maps each to an R class by its simple name, and
 * requires at least one match per class.
 */
package com.pelrefen.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;

/** The ids the code holds as constants are the ones that aapt gives the linked resources. */
public class ResourceIdsTest {
    @Test
    public void everyGeneratedIdMatchesTheConstantOfTheSameName() throws Exception {
        Map<Class<?>, Class<?>> types = Map.of(R.style.class, ResourceIds.Style.class,
                R.id.class, ResourceIds.Id.class, R.drawable.class, ResourceIds.Drawable.class,
                R.menu.class, ResourceIds.Menu.class, R.string.class, ResourceIds.StringRes.class,
                R.layout.class, ResourceIds.Layout.class, R.xml.class, ResourceIds.Xml.class,
                R.raw.class, ResourceIds.Raw.class);
        int compared = 0;
        for (Map.Entry<Class<?>, Class<?>> type : types.entrySet()) {
            compared += compare(type.getKey(), type.getValue());
        }
        assertTrue(compared > 700);
    }

    @Test
    public void theOtherIdClassesAgreeWithTheLinkedResources() throws Exception {
        Map<String, Class<?>> types = Map.of("DrawableRes", R.drawable.class, "Drawables", R.drawable.class,
                "IdRes", R.id.class, "Ids", R.id.class, "LayoutRes", R.layout.class,
                "Strings", R.string.class, "Menus", R.menu.class);
        for (Class<?> holder : new Class<?>[] {com.pelrefen.lib.AppResources.class,
                com.pelrefen.dropbox.Resources.class, com.a.filebrowser.Resources.class}) {
            for (Class<?> nested : holder.getDeclaredClasses()) {
                assertTrue(nested.getName(), compare(types.get(nested.getSimpleName()), nested) > 0);
            }
        }
    }

    /** Compares each constant that aapt linked; returns how many were compared. */
    private static int compare(Class<?> generated, Class<?> constants) throws Exception {
        int compared = 0;
        // Only public fields are read. A constant with no R field of the same name is skipped, not
        // failed, so constants for resources that are not linked add nothing to the count.
        for (Field constant : constants.getFields()) {
            Field linked;
            try {
                linked = generated.getField(constant.getName());
            } catch (NoSuchFieldException notLinked) {
                continue;
            }
            // The message joins the constants class name and the field name, so a mismatch shows
            // which constant differs from its linked id.
            assertEquals(constants.getName() + "." + constant.getName(), constant.getInt(null), linked.getInt(null));
            compared++;
        }
        return compared;
    }
}
