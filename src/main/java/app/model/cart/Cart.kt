package app.model.cart

import com.lordatra.bstl.core.dto.cart.CartResponse

/** The guest's cart; [itemCount] counts every article in it (a row of 2 counts 2). */
data class Cart(val id: String, val menuId: String, val itemCount: Int) {
    companion object {
        fun of(dto: CartResponse) = Cart(dto.cartId, dto.menuId, dto.rows.sumOf { it.quantity })
    }
}
