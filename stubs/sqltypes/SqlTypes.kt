// Stands in for Gson's SqlTypesSupport: whether java.sql is there, and its Timestamp and Date date types.
package sqltypes

import com.google.gson.internal.sql.SqlTypesSupport
import jsonadapters.DateType

object SqlTypes {
    @JvmField val SUPPORTED: Boolean = SqlTypesSupport.SUPPORTS_SQL_TYPES
    @JvmField val TIMESTAMP = DateType(SqlTypesSupport.TIMESTAMP_DATE_TYPE, java.sql.Timestamp::class.java)
    @JvmField val DATE = DateType(SqlTypesSupport.DATE_DATE_TYPE, java.sql.Date::class.java)
}
