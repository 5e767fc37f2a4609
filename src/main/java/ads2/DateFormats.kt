/*
 * Shares one SimpleDateFormat for year-month-day hour:minute:second text in the default locale and
 * time zone.
 */
package ads2

import java.text.SimpleDateFormat

object DateFormats {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
}
