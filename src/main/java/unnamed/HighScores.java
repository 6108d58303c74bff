/*
 * Keeps three six-row score tables, easy, medium and hard, and stores them as a single record in
 * the RMS store "CF.rec". Each array has a seventh entry that is not a table row; easyScores[6]
 * holds the sound flag. load reads record 1 or, in an empty store, writes defaults with sound on;
 * save replaces record 1 or adds it. Both go through serialize and deserialize, which must keep
 * one field order. The three add methods keep their table in descending order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class HighScores {
    public String[] easyNames;
    public String[] mediumNames;
    public String[] hardNames = null;
    public int[] easyScores;
    public int[] mediumScores;
    public int[] hardScores = null;
    /**
     * Set only by addEasyScore; it tells whether its last call changed the easy table.
     */
    public boolean changed = false;

    /**
     * Rows 0 to 5 get the placeholder name and 0; entry 6 gets an empty name and 0, so sound reads
     * off until load changes it.
     */
    public HighScores() {
        this.easyNames = new String[7];
        this.mediumNames = new String[7];
        this.hardNames = new String[7];
        this.easyScores = new int[7];
        this.mediumScores = new int[7];
        this.hardScores = new int[7];

        int i;
        for(i = 0; i < 6; ++i) {
            this.easyNames[i] = "--------";
            this.mediumNames[i] = "--------";
            this.hardNames[i] = "--------";
            this.easyScores[i] = 0;
            this.mediumScores[i] = 0;
            this.hardScores[i] = 0;
        }

        this.easyNames[6] = "";
        this.mediumNames[6] = "";
        this.easyScores[6] = 0;
        this.mediumScores[6] = 0;
        this.hardNames[6] = "";
        this.hardScores[6] = 0;
    }

    public final void addEasyScore(String name, int score) {
        this.changed = false;

        // A name already in the table with a lower score is updated and moves up to its rank. No
        // new row is inserted.
        for(int i = 0; i < 6; ++i) {
            if (this.easyNames[i].equals(name) && score > this.easyScores[i]) {
                this.easyNames[i] = name;
                this.easyScores[i] = score;
                this.changed = true;
                // Moves the raised row up past every lower score, e.g. scores 50, 40, 30 with the
                // third name rising to 45 becomes 50, 45, 40 and stops below 50.
                for(int j = i; j > 0 && score > this.easyScores[j - 1]; --j) {
                    this.easyNames[j] = this.easyNames[j - 1];
                    this.easyScores[j] = this.easyScores[j - 1];
                    this.easyNames[j - 1] = name;
                    this.easyScores[j - 1] = score;
                }
                // Ends the search after the first matching name.
                i = 6;
            }
        }

        int pos;
        // Otherwise the new score goes above the first row it strictly beats, rows below move down
        // one and row 5 drops off, e.g. 50, 40, 30, 20, 10, 0 with 35 becomes 50, 40, 35, 30, 20,
        // 10. Ties do not enter, and a name already listed with a higher score can be added a
        // second time.
        if (!this.changed) {
            for(pos = 0; pos < 6; ++pos) {
                if (score > this.easyScores[pos]) {
                    // At row 5 nothing needs shifting, so that row is just replaced.
                    if (pos != 5) {
                        for(int j = 5; j > pos; --j) {
                            this.easyNames[j] = this.easyNames[j - 1];
                            this.easyScores[j] = this.easyScores[j - 1];
                        }

                        this.easyNames[pos] = name;
                        this.easyScores[pos] = score;
                        pos = 6;
                        this.changed = true;
                    } else {
                        this.easyNames[pos] = name;
                        this.easyScores[pos] = score;
                        pos = 6;
                        this.changed = true;
                    }
                }
            }
        }

        System.out.println((new StringBuffer("Atualizou Recordes Fácil: ")).append(this.changed).toString());
    }

    /**
     * Same two passes as addEasyScore on the medium table, using a local flag instead of changed.
     */
    public final void addMediumScore(String name, int score) {
        boolean updated = false;

        int pos;
        for(pos = 0; pos < 6; ++pos) {
            if (this.mediumNames[pos].equals(name) && score > this.mediumScores[pos]) {
                this.mediumNames[pos] = name;
                this.mediumScores[pos] = score;
                updated = true;
                for(int j = pos; j > 0 && score > this.mediumScores[j - 1]; --j) {
                    this.mediumNames[j] = this.mediumNames[j - 1];
                    this.mediumScores[j] = this.mediumScores[j - 1];
                    this.mediumNames[j - 1] = name;
                    this.mediumScores[j - 1] = score;
                }
                pos = 6;
            }
        }

        if (!updated) {
            for(pos = 0; pos < 6; ++pos) {
                if (score > this.mediumScores[pos]) {
                    if (pos != 5) {
                        for(int j = 5; j > pos; --j) {
                            this.mediumNames[j] = this.mediumNames[j - 1];
                            this.mediumScores[j] = this.mediumScores[j - 1];
                        }

                        this.mediumNames[pos] = name;
                        this.mediumScores[pos] = score;
                        pos = 6;
                        updated = true;
                    } else {
                        this.mediumNames[pos] = name;
                        this.mediumScores[pos] = score;
                        pos = 6;
                        updated = true;
                    }
                }
            }
        }

        System.out.println((new StringBuffer("Atualizou Recordes Médio: ")).append(updated).toString());
    }

    /**
     * Same two passes on the hard table.
     */
    public final void addHardScore(String name, int score) {
        boolean updated = false;

        int pos;
        for(pos = 0; pos < 6; ++pos) {
            if (this.hardNames[pos].equals(name) && score > this.hardScores[pos]) {
                this.hardNames[pos] = name;
                this.hardScores[pos] = score;
                updated = true;
                for(int j = pos; j > 0 && score > this.hardScores[j - 1]; --j) {
                    this.hardNames[j] = this.hardNames[j - 1];
                    this.hardScores[j] = this.hardScores[j - 1];
                    this.hardNames[j - 1] = name;
                    this.hardScores[j - 1] = score;
                }
                pos = 6;
            }
        }

        if (!updated) {
            for(pos = 0; pos < 6; ++pos) {
                if (score > this.hardScores[pos]) {
                    if (pos != 5) {
                        for(int j = 5; j > pos; --j) {
                            this.hardNames[j] = this.hardNames[j - 1];
                            this.hardScores[j] = this.hardScores[j - 1];
                        }

                        this.hardNames[pos] = name;
                        this.hardScores[pos] = score;
                        pos = 6;
                        updated = true;
                    } else {
                        this.hardNames[pos] = name;
                        this.hardScores[pos] = score;
                        pos = 6;
                        updated = true;
                    }
                }
            }
        }

        System.out.println((new StringBuffer("Atualizou Recordes Dificil: ")).append(updated).toString());
    }

    public final void load() {
        try {
            // The true argument creates the store when it does not exist.
            RecordStore store = RecordStore.openRecordStore("CF.rec", true);
            if (store.getNumRecords() != 0) {
                // Reads record 1, the only record that save and load write.
                this.deserialize(store.getRecord(1));
            } else {
                // Sound starts on, and the stored copy says so too.
                this.easyScores[6] = 1;
                byte[] data = this.serialize();
                store.addRecord(data, 0, data.length);
            }
            // Store errors are printed and the tables keep their values from before the call.
            store.closeRecordStore();
        } catch (RecordStoreFullException e) {
            System.out.println("Exeção 1");
            e.printStackTrace();
        } catch (RecordStoreNotFoundException e) {
            System.out.println("Exeção 2");
            e.printStackTrace();
        } catch (RecordStoreException e) {
            System.out.println("Exeção 3");
            e.printStackTrace();
        }

        System.out.println("Carregou Recordes");
    }

    public final void save() {
        try {
            RecordStore store = RecordStore.openRecordStore("CF.rec", true);
            // Replaces record 1 when the store has one; otherwise adds it as the first record.
            if (store.getNumRecords() != 0) {
                byte[] data = this.serialize();
                store.setRecord(1, data, 0, data.length);
            } else {
                byte[] data = this.serialize();
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }

        System.out.println("Salvou Recordes");
    }

    /**
     * Writes seven rows, each as three names then three ints; deserialize reads the same order, so
     * any change must be made in both.
     */
    private byte[] serialize() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);

        for(int i = 0; i < 7; ++i) {
            try {
                out.writeUTF(this.easyNames[i]);
                out.writeUTF(this.mediumNames[i]);
                out.writeUTF(this.hardNames[i]);
                out.writeInt(this.easyScores[i]);
                out.writeInt(this.mediumScores[i]);
                out.writeInt(this.hardScores[i]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return buffer.toByteArray();
    }

    private void deserialize(byte[] data) {
        ByteArrayInputStream buffer = new ByteArrayInputStream(data);
        DataInputStream in = new DataInputStream(buffer);
        // Rebuilds missing arrays so the reads below have somewhere to go.
        if (this.easyNames == null || this.easyScores == null) {
            this.easyNames = new String[7];
            this.easyScores = new int[7];
        }

        if (this.mediumNames == null || this.mediumScores == null) {
            this.mediumNames = new String[7];
            this.mediumScores = new int[7];
        }

        if (this.hardNames == null || this.hardScores == null) {
            this.hardNames = new String[7];
            this.hardScores = new int[7];
        }

        // A failed read is printed and the loop moves on, so in a short record the fields past the
        // end keep their earlier values.
        for(int i = 0; i < 7; ++i) {
            try {
                this.easyNames[i] = in.readUTF();
                this.mediumNames[i] = in.readUTF();
                this.hardNames[i] = in.readUTF();
                this.easyScores[i] = in.readInt();
                this.mediumScores[i] = in.readInt();
                this.hardScores[i] = in.readInt();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
