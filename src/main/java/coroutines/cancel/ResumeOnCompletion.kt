package coroutines.cancel

import java.util.concurrent.CancellationException
import q.b_2
import se.j0_2

class ResumeOnCompletion(
    val completer: b_2<Any>,
    val deferred: j0_2<Any>
) : (Throwable?) -> Unit {

    override operator fun invoke(cause: Throwable?) {
        // A null cause means normal completion, so the deferred's result is forwarded.
        if (cause != null) {
            when (cause) {
                is CancellationException -> {
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.cancel(true)) {
                        // References are cleared only when the future accepted this outcome.
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
                else -> {
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.i(cause)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
            }
        } else {
            val result = deferred.b()
            completer.d = true
            val future = completer.b
            if (future != null && future.b.h(result)) {
                completer.a = null
                completer.b = null
                completer.c = null
            }
        }
    }
}
