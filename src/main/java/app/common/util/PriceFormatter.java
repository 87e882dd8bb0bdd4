/*
 * Formats numbers as text and computes tick offsets from time slots. Any parse or format error is
 * printed and turns into a null result.
 */
package app.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PriceFormatter {

   /**
    * Floors before formatting, so 3.9 gives "3" and -1.2 gives "-2".
    */
   public static String doubleToIntString(double num) {
      String s = null;
      try {
         DecimalFormat decimalFormat = new DecimalFormat("0");
         double floor = Math.floor(num);
         s = decimalFormat.format(floor);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return s;
   }

   /**
    * For example, "12.500" gives "12.5". toPlainString keeps "100" from printing as "1E+2".
    */
   public static String trimTrailingZeros(String price) {
      String s = null;
      try {
         BigDecimal bigPrice = new BigDecimal(price);
         bigPrice = bigPrice.stripTrailingZeros();
         s = bigPrice.toPlainString();
      } catch (Exception e) {
         e.printStackTrace();
      }
      return s;
   }

   /**
    * 每个周期为 fluctuationRate 个 (interval * 80) 的步长加上 timeSlotLength;
    * 返回从 offset 到 now 已经过的步数乘以 20。
    */
   public static long calcTickOffset( int offset, int timeSlotLength, int fluctuationRate, long now, int interval) {
      // Worked example: interval 1 gives step 80. With fluctuationRate 3 and timeSlotLength 60,
      // pair is 300. For now minus offset of 700, slotPosition is 100/80 = 1 and startTime is 2,
      // so the result is (2*3+1)*20 = 140. A step or pair of zero throws ArithmeticException.
      int step = interval * 80;
      long intervalDelay = now - offset;
      long pair = timeSlotLength + step * fluctuationRate;
      long slotPosition = intervalDelay % pair / step;
      long startTime = intervalDelay / pair;
      return (startTime * fluctuationRate + slotPosition) * 20L;
   }

}
