// Plays the host app's part: serves the sample config, loads it and walks the show limit.
import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository
import com.yy.mobile.ui.profile.encouragegift.LimitEncourageManager
import com.yy.mobile.ui.profile.encouragegift.SpdtEncourageGiftImpl
import stubs.GiftConfigServer
import java.io.File

fun main() {
    val server = GiftConfigServer(File("stubs/gift-config.json").readText())
    // Set before subscribing: the URL is read from this property on each subscription, not when
    // the implementation is built.
    System.setProperty(SpdtEncourageGiftImpl.GIFT_CONFIG_URL, server.url)
    GiftConfigRepository.getGiftConfig().blockingFirst().forEach { println("gift: $it") }
    println("limitDays: ${LimitEncourageManager.limitDays}")
    // Starts the count from a sent gift, as the tests' setup does, so the three skips begin from
    // zero.
    LimitEncourageManager.onGiftSend()
    repeat(3) {
        LimitEncourageManager.onGiftNotSend()
        println("not sent, limited: ${LimitEncourageManager.isLimitShowEncourage()}")
    }
    LimitEncourageManager.onGiftSend()
    println("sent, limited: ${LimitEncourageManager.isLimitShowEncourage()}")
    server.stop()
}
