/*
 * Checks that transJson parses an error reply that has no data field, keeping error_code and msg
 * as strings and leaving data null.
 */
package com.obletec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalmetor.app.AppTest;

import org.junit.Test;

public class ConfigEntityTest extends AppTest {

    @Test
    public void anErrorReplyWithoutDataParses() {
        ConfigEntity entity = ConfigEntity.transJson("{\"error_code\":\"1001\",\"msg\":\"appKey错误\"}");
        assertEquals("1001", entity.error_code);
        assertEquals("appKey错误", entity.msg);
        assertNull(entity.data);
    }
}
