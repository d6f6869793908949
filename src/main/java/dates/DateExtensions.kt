package dates

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** True when the date falls on the device's current day. */
fun Date.isToday(): Boolean = toInstant().atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()
