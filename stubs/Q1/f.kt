// Stands in for the R8 name of io.ktor.http.HeaderValueWithParameters (l = parameter).
package Q1

typealias f = io.ktor.http.HeaderValueWithParameters
