/*
 * Tests the config, crypto and jsonutils modules directly, without booting the app. Before each
 * test, setUp points BA at the Robolectric application, initializes the process globals, builds a
 * BA for the config module and clears every stored key. It does all this so that each test starts
 * empty. The tests cover key values set, overwritten and cleared by prefix; stored encryption and
 * its expiry; and JSON turned into DTO objects and lists.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: config's key values, crypto's format and expiry, jsonutils' DTO mapping. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    /**
     * This is a fresh BA for each test, passed to every module call.
     */
    private BA ba;

    @Before
    public void setUp() throws Exception {
        BA.applicationContext = RuntimeEnvironment.getApplication();
        main.initializeProcessGlobals();
        ba = new BA((BA) null, null, null, "com.syvinia.imbabura.config");
        config._initialize(ba);
        // Clearing here is what makes the first lookup in configStoresUpdatesAndClearsByPrefix
        // return an empty string.
        config._clearkeyvalues(ba);
    }

    @Test
    public void configStoresUpdatesAndClearsByPrefix() throws Exception {
        assertEquals("", config._getkeyvalue(ba, "OnBoard:RegisteredDevice"));
        config._setkeyvalue(ba, "Login:UserName", "ana");
        // A second set on the same key replaces the first value: "maria" is read back, not "ana".
        config._setkeyvalue(ba, "Login:UserName", "maria");
        config._setkeyvalue(ba, "SessionTimeout", "300");
        assertEquals("maria", config._getkeyvalue(ba, "Login:UserName"));

        // Only keys starting with "Login:" are removed, and SessionTimeout keeps its "300".
        config._clearkeyvaluesfor(ba, "Login:");
        assertEquals("", config._getkeyvalue(ba, "Login:UserName"));
        assertEquals("300", config._getkeyvalue(ba, "SessionTimeout"));
    }

    @Test
    public void configEncryptsWhatItIsAskedTo() throws Exception {
        config._setkeyvaluecrypted(ba, "AuthorizationJWT", "token-123");
        String stored = config._getkeyvalue(ba, "AuthorizationJWT");
        assertNotEquals("token-123", stored);
        // The stored text must not hold the plain token anywhere, not just differ from it.
        assertFalse(stored.contains("token-123"));
        assertEquals("token-123", config._getkeyvaluedecrypted(ba, "AuthorizationJWT"));
    }

    @Test
    public void cryptoRoundTripsAndEnforcesExpiry() throws Exception {
        String plain = "1712345678 ñandú";
        String first = crypto._encrypt(ba, plain);
        // Encrypting the same text twice gives different results, yet each result decrypts back.
        assertNotEquals(first, crypto._encrypt(ba, plain));
        assertEquals(plain, crypto._decrypt(ba, first));
        // A value without a validity period is refused where one is required.
        assertEquals("", crypto._decryptwithexpire(ba, first));

        // A validity of 1 is given. It decrypts at once, but 2100 ms later the same value yields
        // an empty string.
        String expiring = crypto._encryptwithexpire2(ba, plain, 1);
        assertEquals(plain, crypto._decryptwithexpire(ba, expiring));
        Thread.sleep(2100);
        assertEquals("", crypto._decryptwithexpire(ba, expiring));
    }

    @Test
    public void jsonutilsFillsDtosAndTheirLists() throws Exception {
        jsonutils._initialize(ba);
        String json = "{\"Cedula\":\"1712345678\",\"FechasCortes\":[{\"Id\":3,\"Fecha\":\"2026-11-30\"},"
                + "{\"Id\":4,\"Fecha\":\"2026-12-31\"}],\"Tarjetas\":[],\"Unknown\":1}";
        // The unknown key is ignored. The two cut dates become DTO objects in order, and the empty
        // card array gives a length of 0.
        dtoinfofechascortetarjetascredito info = app._deserializecortestarjetas(ba, jsonutils._json2map(ba, json));
        assertEquals("1712345678", info._cedula);
        assertEquals(2, info._fechascortes.length);
        dtofechacortetarjetacredito second = (dtofechacortetarjetacredito) info._fechascortes[1];
        assertEquals(4, second._id);
        assertEquals("2026-12-31", second._fecha);
        assertEquals(0, info._tarjetas.length);

        anywheresoftware.b4a.objects.collections.List list = jsonutils._json2objectlist(ba,
                "[{\"Documento\":\"http://x/a.png\",\"MensajeEnvio\":\"http://x\"}]", "dtoServiciosCertificados");
        assertEquals(1, list.getSize());
        assertEquals("http://x/a.png", ((dtoservicioscertificados) list.Get(0))._documento);
        // JSON null gives an empty list rather than a null list.
        assertTrue(jsonutils._json2objectlist(ba, "null", "dtoServiciosCertificados").getSize() == 0);
    }
}
