/*
 * Converts dp to pixels with the system display density. It also converts between byte arrays and
 * char arrays, streams, serialized objects, JSON values and Parcels. Every conversion is
 * independent and keeps no state; most turn null or failing input into null instead of throwing.
 */
package app.common.util;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DensityUtil {

   /**
    * The conversion methods are instance methods and are reached through this shared instance.
    * Only the two dp methods are static.
    */
   public static final DensityUtil instance  = new DensityUtil();

   public static final int BUFFER_SIZE = 8192;

   public static final char[] EMPTY_CHARS = new char[0];

   private final void cannotInstantiate() {
      throw new UnsupportedOperationException("u can't instantiate me...");
   }

   /**
    * Adding 0.5 before the int cast rounds positive results to the nearest pixel. At density 2.0,
    * 10.3 dp gives 20.6 + 0.5 = 21.1, which becomes 21. For negative input the cast truncates
    * toward zero, so -10.3 dp gives -20.1, which becomes -20.
    */
   @JvmStatic
   public static final int dpToPx(float dpValue) {
      float scale = Resources.getSystem().getDisplayMetrics().density;
      return (int)(dpValue * scale + 0.5F);
   }

   @JvmStatic
   public static final float dpToPxFloat(float dpValue) {
      float scale = Resources.getSystem().getDisplayMetrics().density;
      return dpValue * scale;
   }

   @Nullable
   public final byte[] chars2Bytes(@Nullable char[] chars) {
      if (chars != null && chars.length > 0) {
         int _len = chars.length;
         byte[] _bytes = new byte[_len];

         for(int i = 0; i < _len; ++i) {
            _bytes[i] = (byte)chars[i];
         }

         return _bytes;
      } else {
         return null;
      }
   }

   @Nullable
   public final byte[] output2Bytes(@Nullable OutputStream outputStream) {
      byte[] bytes;
      if (outputStream == null) {
         bytes = null;
      } else {
         bytes = ((ByteArrayOutputStream)outputStream).toByteArray();
      }

      return bytes;
   }

   @Nullable
   public final ByteArrayInputStream output2InputStream(@Nullable OutputStream outputStream) {
      ByteArrayInputStream inputStream;
      if (outputStream == null) {
         inputStream = null;
      } else {
         byte[] bytes = ((ByteArrayOutputStream)outputStream).toByteArray();
         inputStream = new ByteArrayInputStream(bytes);
      }

      return inputStream;
   }

   @Nullable
   public final InputStream bytes2InputStream(@Nullable byte[] bytes) {
      InputStream inputStream;
      if (bytes != null && bytes.length > 0) {
         inputStream = new ByteArrayInputStream(bytes);
      } else {
         inputStream = null;
      }

      return inputStream;
   }

   /**
    * Copies the bytes into a new stream, which is returned already closed.
    */
   @Nullable
   public final OutputStream bytes2OutputStream(@Nullable byte[] bytes) {
      if (bytes != null && bytes.length > 0) {
         ByteArrayOutputStream os = null;

         try {
            os = new ByteArrayOutputStream();
            os.write(bytes);
            return os;
         } catch (IOException e) {
            e.printStackTrace();
            return null;
         } finally {
            if (os != null) {
               try {
                  os.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
         }
      }

      return null;
   }

   @Nullable
   public final Object bytes2Object(@Nullable byte[] bytes) {
      if (bytes == null) {
         return null;
      } else {
         ObjectInputStream ois = null;
         Object obj = null;

         try {
            ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            obj = ois.readObject();
         } catch (Exception ex) {
            ex.printStackTrace();
         } finally {
            if (ois != null) {
               try {
                  ois.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
         }

         return obj;
      }
   }

   @Nullable
   public final JSONObject bytes2JSONObject(@Nullable byte[] bytes) {
      JSONObject result = null;
      if (bytes != null) {
         try {
            String s = new String(bytes, Charsets.UTF_8);
            result = new JSONObject(s);
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }

      return result;
   }

   @Nullable
   public final JSONArray bytes2JSONArray(@Nullable byte[] bytes) {
      JSONArray result = null;
      if (bytes != null) {
         try {
            String s = new String(bytes, Charsets.UTF_8);
            result = new JSONArray(s);
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }

      return result;
   }

   @Nullable
   public final byte[] marshall(@Nullable Parcelable parcelable) {
      if (parcelable == null) {
         return null;
      } else {
         Parcel parcel = Parcel.obtain();
         parcelable.writeToParcel(parcel, 0);
         byte[] bytes = parcel.marshall();
         parcel.recycle();
         return bytes;
      }
   }

   @Nullable
   public final <T> T unmarshall(@Nullable byte[] bytes, @NotNull Parcelable.Creator<T> creator) {
      Intrinsics.checkNotNullParameter(creator, "creator");
      T result = null;
      if (bytes == null) {
         return null;
      } else {
         Parcel parcel = Parcel.obtain();
         parcel.unmarshall(bytes, 0, bytes.length);
         // The unmarshall call leaves the read position at the end, so it must be reset to 0 or
         // createFromParcel would read past the data.
         parcel.setDataPosition(0);
         result = creator.createFromParcel(parcel);
         parcel.recycle();
         return result;
      }
   }

   private final int hexCharToInt(char c) {
      if (c >= '0' && c <= '9') {
         return c - 48;
      } else if (c >= 'A' && c <= 'F') {
         return 10 + (c - 65);
      } else {
         throw new IllegalArgumentException();
      }
   }
}
