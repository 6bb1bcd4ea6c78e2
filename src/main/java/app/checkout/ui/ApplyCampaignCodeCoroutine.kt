/*
 * Submits a campaign code through the view model's repository, wrapped in safeCall. On failure it
 * logs the error with the code attached; success needs no further action.
 */
package app.checkout.ui

import app.orders.ApiResult

internal suspend fun applyCampaignCode(viewModel: CheckoutViewModel, campaignCode: String) {
    val campaignRepository = viewModel.campaignRepository
    when (val result = campaignRepository.safeCall { campaignRepository.submitCampaignCode(campaignCode) }) {
        is ApiResult.Failure -> viewModel.getTroggler().logError(
            "Unable to apply campaign code",
            result.error,
            "code" to campaignCode,
        )
        is ApiResult.Success -> Unit
    }
    return Unit
}
