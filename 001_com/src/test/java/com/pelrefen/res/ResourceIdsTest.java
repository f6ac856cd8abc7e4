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
                R.menu.class, ResourceIds.Menu2.class, R.string.class, ResourceIds.StringRes.class,
                R.layout.class, ResourceIds.Layout.class, R.xml.class, ResourceIds.Xml2.class,
                R.raw.class, ResourceIds.Raw.class);
        int compared = 0;
        for (Map.Entry<Class<?>, Class<?>> type : types.entrySet()) {
            for (Field constant : type.getValue().getFields()) {
                Field generated;
                try {
                    generated = type.getKey().getField(constant.getName());
                } catch (NoSuchFieldException notLinked) {
                    continue;
                }
                assertEquals(type.getKey().getSimpleName() + "." + constant.getName(),
                        constant.getInt(null), generated.getInt(null));
                compared++;
            }
        }
        assertTrue(compared > 700);
    }
}
