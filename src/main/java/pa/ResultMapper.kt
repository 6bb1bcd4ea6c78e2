package pa
import org.koin.ext.getFullName

/**
 * Stateless function object; each call passes its argument straight to ya.a_2.a.
 */
object ResultMapper : (kotlin.reflect.KClass<*>) -> Any? {
    override fun invoke(p: kotlin.reflect.KClass<*>): Any? = p.getFullName()
}
