/*
 * Stores strings as records in a named MIDP record store, each written with writeUTF and read back
 * with readUTF. Each public operation opens the store itself, creating it if absent, and closes it
 * afterwards. RecordStoreException and I/O errors are caught and ignored. Actualiza_Datos rewrites
 * the store by reading all records, deleting the store and adding the records back in order.
 */
package zenlelix.game.pigshot;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Persister {

    String Datos="Panic";
    RecordStore rs = null;
    String dato;
    /**
     * Count of records read by the latest registro call. Actualiza_Datos uses it as its loop
     * bound.
     */
    public int i;
    public Persister(String Name)
    {
        Datos=Name;
    }
    public synchronized String[]registro()
    {
        // Slots past the record count stay null.
        String[] cadena = new String[40];
        try {
            //para ese los parametros son verdadero
            rs = RecordStore.openRecordStore(Datos, true);
            RecordEnumeration registros = rs.enumerateRecords(null, null, false);
            i=0;
            while (registros.hasNextElement()) {

                cadena[i] = verRegistro(rs, registros.nextRecordId());
                i++;
            }
            rs.closeRecordStore();

        } catch (RecordStoreException e) {
            
        }
       return  cadena;
    }

    public String verRegistro(RecordStore rs, int id) {
        
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(rs.getRecord(id));
            DataInputStream is = new DataInputStream(bais);

            try {
                dato=is.readUTF();
                
            } catch (EOFException eofe) {
            } catch (IOException ioe) {
            }
        } catch (RecordStoreException e) {
        }
        // dato is a field, so if readUTF throws, the value from the previous read is returned.
        return dato;
    }

    public void base(String nombre)
    {
         //se abre el registro con el nombre -> bd
            try {
                rs = RecordStore.openRecordStore(Datos, true);

                guardaRegistro(rs, nombre);
                
                rs.closeRecordStore();

            } catch (RecordStoreException e) {
            } 
    }

    /**
     * The parameter Datos shadows the store-name field. base(Datos) adds the new record string,
     * while base still opens the store named by the field.
     */
    public void  Actualiza_Datos(String Indice,String Datos)
    {
        String [] Aux;
        Aux=registro();
        borrartodo();
        int inicio=0;
        for(int h=0;h<i;h++)
        {
           // Scans to the first comma; the text before it is the record's key. Example: "3,500"
           // gives key "3", so with Indice "3" that record is replaced by Datos.
           for(inicio=0;Aux[h].charAt(inicio)!=',';inicio++);//POSICION DEL INDICADOR
           if(Aux[h].substring(0,inicio).equals(Indice))
              base(Datos);
           else
              base(Aux[h]);//GUARDA LOS DATOS
           
        } 
    }
    public void guardaRegistro(RecordStore rs, String dato)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream os = new DataOutputStream(baos);
       
            try {
                os.writeUTF(dato);
            } catch (IOException ioe) {
            }
        byte[] b = baos.toByteArray();
        try {
            rs.addRecord(b, 0, b.length);
        } catch (RecordStoreException rse) {
        }
    }
    public void borrar(int id)
    {
        try {
            //para ese los parametros son verdadero
            rs = RecordStore.openRecordStore(Datos, true);
            try
            {
              // RMS record IDs start at 1, so id is treated as a zero-based index.
              rs.deleteRecord(id+1);
            }
            catch(Exception e){}
            rs.closeRecordStore();

        } catch (RecordStoreException e) {
            
        }
       
    }
     public void borrartodo()
    {
        try {
              // Removes the whole store; the next open with create set to true starts empty.
              RecordStore.deleteRecordStore(Datos);

             } catch (RecordStoreException e) {
            
            }
      
       
    }
}
