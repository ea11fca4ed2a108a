package com.raltetia.roktsdk

import com.raltetia.network.model.PartnerExperienceResponse

/**
 * Passes a saved experience response on to [RoktViewModel.handleSavedExperience].
 */
internal suspend fun RoktViewModel.saveExperienceResponse(experience: PartnerExperienceResponse) {
    // Pure delegation; suspends for as long as handleSavedExperience does.
    handleSavedExperience(experience)
}
