package Templet;

import javax.microedition.rms.RecordStore;

/**
 * Named values kept in MIDP record stores, one store a name, so they outlive the game and the
 * MIDlet.
 */
public class rms_counter {

    /**
     * Returns "" when nothing is stored under the name.
     */
    static String Get(String name) {
        String value = "";
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() > 0) {
                value = new String(store.getRecord(1));
            }
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return value;
    }

    static void Set(String name, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            byte[] data = value.getBytes();
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }
}
