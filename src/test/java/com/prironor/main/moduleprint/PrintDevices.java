package com.prironor.main.moduleprint;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;

import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.server.TmsServer;

/** The printers paired with the phone, the printer set up in the app, and what reached them. */
public final class PrintDevices {

    /** A CPCL printer (GP-M323), a TSPL label printer (Printer_), a Zicox printer (XT413). */
    public static final String CPCL = "00:11:22:33:44:01";
    public static final String TSPL = "00:11:22:33:44:02";
    static final String ZICOX = "00:11:22:33:44:03";

    private PrintDevices() {
    }

    /** A new process (no printer settings in memory), Bluetooth on, the three printers paired under the names that pick their families. */
    public static void pair() {
        PrintConfig.IS_BLUE_ENABLE = false;
        PrintConfig.IS_WIFI_ENABLE = false;
        PrintConfig.ADDRESS_ORDER = "";
        PrintConfig.ADDRESS_LABEL = "";
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Set<BluetoothDevice> devices = new HashSet<>();
        devices.add(device(CPCL, "GP-M323-A1"));
        devices.add(device(TSPL, "Printer_3120"));
        devices.add(device(ZICOX, "XT413-0C"));
        shadowOf(adapter).setBondedDevices(devices);
    }

    private static BluetoothDevice device(String address, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        return device;
    }

    /** The Bluetooth printers as the setup screen saves them. */
    public static void setUpPrinters(String orderAddress, String labelAddress) {
        Printer printer = new Printer();
        printer.setBlueEnable(true);
        printer.setBlueOrderAddress(orderAddress);
        printer.setBlueLabelAddress(labelAddress);
        printer.setOrderLabel(true);
        SharedPreferencesPrinter.getInstance().savePrinter(printer, ApplicationProvider.getApplicationContext());
    }

    /** The writes to Bluetooth printer ports from the index on, as text. */
    public static List<String> written(int from) {
        List<String> texts = new ArrayList<>();
        List<byte[]> all = BluetoothPort.getWrittenData();
        for (int i = from; i < all.size(); i++) {
            texts.add(new String(all.get(i), Charset.forName("GBK")));
        }
        return texts;
    }

    /** The records of a collection of the stand-in as it holds them now. */
    static JsonArray records(TmsServer server, String collection) {
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/" + collection).openStream()) {
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return reply.getAsJsonArray("rows");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
