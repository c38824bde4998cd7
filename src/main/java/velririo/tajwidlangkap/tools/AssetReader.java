/*
 * Reads files packaged in the app's assets, either copying one to a file path or returning it as
 * UTF-8 text. Both methods print and swallow errors instead of throwing.
 */
package velririo.tajwidlangkap.tools;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class AssetReader {
    public static void coppyfromAsset(Context act, String asstname , String dest){
        AssetManager am = act.getAssets();
        // Writes to a sibling .temp file first, so dest is replaced only after the whole copy has
        // been written.
        File zfile = new File(dest+".temp");
        try (InputStream is = am.open(asstname); OutputStream os = new FileOutputStream(zfile)) {
            byte[] data = new byte[1024];
            int c;
            while ((c = is.read(data)) != -1) {
                os.write(data, 0, c);
            }
            // Closed here, before the rename, so all bytes are written out. The later automatic
            // close has no further effect.
            os.close();
            File df=new File(dest);
            if(df.exists())df.delete();
            zfile.renameTo(df);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getStringfromAsset(Context act, String asset){
        try (InputStream is = act.getAssets().open(asset); InputStreamReader in = new InputStreamReader(is,"UTF-8")) {

            StringBuilder total = new StringBuilder();
            final char[] buffer = new char[2048];
            for (int read; (read = in.read(buffer)) != -1; ) total.append(buffer, 0, read);
            return total.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so a failure returns an empty string.
        return "";
    }

}
