package campaign

/**
 * The backend's error keys (stubs/backend answers them; app.model.ApiError.KEYS maps some to codes). The campaign
 * code errors come last but for the invalid code, which the screens check first.
 */
enum class CampaignError {
    UNKNOWN,
    BAD_REQUEST,
    VALIDATION_ERROR,
    ENTITY_NOT_FOUND,
    ENTITY_ALREADY_EXISTS,
    MENU_NOT_AVAILABLE,
    ARTICLE_OUT_OF_STOCK,
    CART_EMPTY,
    PAYMENT_METHOD_NOT_AVAILABLE,
    CAMPAIGN_CODE_INVALID,
    TIP_TOO_HIGH,
    READY_TIME_NOT_AVAILABLE,
    PLACE_CLOSED,
    CAMPAIGN_CODE_NOT_VALID_YET,
    CAMPAIGN_CODE_EXPIRED,
    CAMPAIGN_CODE_ALREADY_USED,
}
