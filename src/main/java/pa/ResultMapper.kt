package pa
import org.koin.ext.getFullName

/**
 * Stateless function object; each call returns the class's full name (Koin's getFullName).
 */
object ResultMapper : (kotlin.reflect.KClass<*>) -> Any? {
    override fun invoke(p: kotlin.reflect.KClass<*>): Any? = p.getFullName()
}
