package app.di2

import android.app.Application
import app.data.ConversationRepository

object ApplicationProvider : (qg.h_2, ng.a_2) -> ConversationRepository {
    override fun invoke(scope: qg.h_2, parameter: ng.a_2): ConversationRepository {
        // Builds a new ConversationRepository on each call from the Application resolved in scope.
        val application: Application = scope.a(null, Application::class, null)
        return ConversationRepository(application)
    }
}
