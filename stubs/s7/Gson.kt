// Stand in for R8 names of Gson: t_2 JsonObject, u_2 JsonParseException (its renamed members are extensions
// where they are called).
package s7

typealias t_2 = com.google.gson.JsonObject
typealias u_2 = com.google.gson.JsonParseException
