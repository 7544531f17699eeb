package com.selmenex.loan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.fentavan.fpid.Fpid;
import com.imassbank.loan.R;
import com.networkbench.nbslens.nativecrashlib.elf.BuildIdReader;
import com.networkbench.nbslens.nativecrashlib.elf.ElfHeaderReader;
import com.selmenex.loan.common.CityListAc;
import com.selmenex.loancommon.CarBrandListAc;
import com.selmenex.model.bean.AddressInfo;
import com.selmenex.store.greendao.bean.CarBrand;
import com.selmenex.widgets.city.StickyListHeadersListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import ipc.remoteflag.IRemoteFlag;
import ipc.remoteflag.RemoteFlagStub;
import ipc.remoteinfo.IRemoteInfo;
import ipc.remoteinfo.RemoteInfoStub;
import loanserver.LoanServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local data and device parts: pickers over the bundled database, the request fingerprint, ELF build ids, IPC. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Nothing in the app starts CityListAc or CarBrandListAc: both are started directly. */
    @Test
    public void aCityAndACarBrandArePickedFromTheBundledDatabaseByLetter() {
        Intent byProvince = new Intent("ACTION_PROVINCE").setClass(app, CityListAc.class);
        Activity provinces = AppDriver.start(byProvince);
        assertEquals("广东省", ((HashMap<?, ?>) pickByLetter(provinces, "G")).get("name"));

        ShadowActivity.IntentForResult next = shadowOf(provinces).getNextStartedActivityForResult();
        assertEquals("ACTION_CITY", next.intent.getAction());
        Activity cities = AppDriver.start(next.intent);
        ListView cityList = (ListView) ((StickyListHeadersListView) cities.findViewById(R.id.lv_city)).getChildAt(0);
        for (int i = 0; i < cityList.getCount(); i++) {
            if ("深圳市".equals(((HashMap<?, ?>) cityList.getItemAtPosition(i)).get("name"))) {
                cityList.performItemClick(null, i, i);
            }
        }
        assertTrue(cities.isFinishing());
        shadowOf(provinces).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        AddressInfo picked = (AddressInfo) shadowOf(provinces).getResultIntent().getSerializableExtra("EXTRA_DATA");
        assertEquals("440000 广东省 440300 深圳市", picked.getProvincesId() + " " + picked.getProvincesName() + " "
                + picked.getCityId() + " " + picked.getCityName());
        assertTrue(provinces.isFinishing());

        Activity brands = AppDriver.start(new Intent(app, CarBrandListAc.class));
        assertTrue(AppDriver.texts(brands).contains("车辆认证"));
        CarBrand brand = (CarBrand) pickByLetter(brands, "L");
        CarBrand result = (CarBrand) shadowOf(brands).getResultIntent().getSerializableExtra("carBrand");
        assertEquals("雷克萨斯", brand.brand);
        assertEquals(brand.code + brand.brand, result.code + result.brand);
    }

    private static Object pickByLetter(Activity activity, String letter) {
        View letters = activity.findViewById(R.id.view_latter);
        float y = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter) + 0.5f) * letters.getHeight() / 26;
        long now = SystemClock.uptimeMillis();
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, y, 0));
        AppDriver.idle(100);
        ListView list = (ListView) ((StickyListHeadersListView) activity.findViewById(R.id.lv_city)).getChildAt(0);
        int position = list.getFirstVisiblePosition();
        list.performItemClick(list.getChildAt(0), position, position);
        return list.getAdapter().getItem(position);
    }

    @Test
    public void eachRequestCarriesTheDevicesFingerprintSigned() throws Exception {
        LoanServer server = AppDriver.serve();
        try {
            AppDriver.launchToMain();
            AppDriver.waitFor(() -> server.fpids().size() >= 2);
            String fpid = Fpid.getInstance().getFpid(app);
            assertFalse(fpid.isEmpty());
            assertEquals(fpid, new Fpid().getFpid(app));
            List<String> sent = server.fpids();
            assertTrue(sent.size() >= 2);
            for (String each : sent) {
                assertEquals(fpid, each);
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void theBuildIdIsReadFromAnElfFileAndOtherFilesAreRefused() throws Exception {
        byte[] id = new byte[20];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) (0xa0 + i);
        }
        ByteBuffer elf = ByteBuffer.allocate(64 + 36).order(ByteOrder.LITTLE_ENDIAN);
        elf.put(new byte[]{0x7f, 'E', 'L', 'F', 2, 1, 1}).position(16);
        elf.putShort((short) 3).putShort((short) 183).putInt(1).putLong(0xffffffff81000000L);
        elf.position(64);
        elf.putInt(4).putInt(id.length).putInt(3).put(new byte[]{'G', 'N', 'U', 0}).put(id);
        File so = File.createTempFile("lib", ".so");
        Files.write(so.toPath(), elf.array());

        ElfHeaderReader header = new ElfHeaderReader(so.getPath());
        header.parseHeader();
        assertTrue(header.isValid());
        assertTrue(header.isLittleEndian());
        assertEquals("ELFCLASS64", header.getElfClassName());
        ElfHeaderReader entry = new ElfHeaderReader(so.getPath());
        entry.setLittleEndian(header.isLittleEndian());
        entry.seekTo(0x18);
        assertEquals(0xffffffff81000000L, entry.readLong());
        entry.close();

        BuildIdReader ids = new BuildIdReader(so.getPath(), true, 64, 36);
        ids.readBuildId();
        assertTrue(ids.isValid());
        assertEquals("a4a5a6a7a8a9aaabacadaeafb0b1b2b3", ids.getBuildId());

        File text = File.createTempFile("notes", ".txt");
        Files.write(text.toPath(), "This is a text file, not a library.".getBytes());
        ElfHeaderReader refused = new ElfHeaderReader(text.getPath());
        refused.parseHeader();
        assertFalse(refused.isValid());
        BuildIdReader noSection = new BuildIdReader(so.getPath(), true, 0, 0);
        noSection.readBuildId();
        assertFalse(noSection.isValid());
        assertEquals("", noSection.getBuildId());
    }

    @Test
    public void flagAndInfoServicesAnswerThroughTheirBinderProxies() throws RemoteException {
        IRemoteFlag flag = RemoteFlagStub.asInterface(new RemoteFlagStub() {
            public android.os.IBinder asBinder() {
                return this;
            }

            public boolean isReady() {
                return true;
            }

            public String getLabel() {
                return "oaid-5f2c";
            }
        });
        assertFalse(flag instanceof RemoteFlagStub);
        assertTrue(flag.isReady());
        assertEquals("oaid-5f2c", flag.getLabel());

        IRemoteInfo info = RemoteInfoStub.asInterface(new RemoteInfoStub() {
            public android.os.IBinder asBinder() {
                return this;
            }

            public boolean isEnabled() {
                return true;
            }

            public String getSessionKey() {
                return "udid-01";
            }

            public String getPackageName() {
                return "oaid-02";
            }

            public String getToken() {
                return "vaid-03";
            }

            public String getAlias() {
                return "aaid-04";
            }
        });
        assertFalse(info instanceof RemoteInfoStub);
        assertTrue(info.isEnabled());
        assertEquals("udid-01 oaid-02 vaid-03 aaid-04",
                info.getSessionKey() + " " + info.getPackageName() + " " + info.getToken() + " " + info.getAlias());
    }
}
