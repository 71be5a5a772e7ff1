/*
 * Screen that listens for UDP datagrams and shows the text of the latest one in the tvPort view.
 * onCreate starts an UdpListener on a plain thread. Its loop blocks in receive, decodes each
 * packet as a string and posts the text to the UI thread. onDestroy closes the listener's socket,
 * which makes the blocked receive throw and lets the thread end.
 */
package com.synelin.ui.screen.camera

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.binding.UdpActivityBinding
import com.synelin.R
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class UDPActivity : AppCompatActivity() {

    private lateinit var binding: UdpActivityBinding
    private val job = Job()
    private val scope = CoroutineScope(coroutineContext)

    val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    private val logTag = "UDPActivity"

    private var socket: DatagramSocket? = null

    private var port = 1900

    private var listener: UdpListener? = null
    private var listenerThread: Thread? = null

    private var statusText: TextView? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UdpActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusText = findViewById(R.id.tvPort)

        // Listen for UDP datagrams on a separate thread
        listener = UdpListener(port)
        listenerThread = Thread(listener)
        listenerThread!!.start()
    }

    // Close the sockets
    override fun onDestroy() {
        super.onDestroy()
        socket?.close()
        listener?.socket?.close()
    }

    // Runnable class for UDP
    inner class UdpListener(private val port: Int) : Runnable {

        var socket: DatagramSocket? = null
        /**
         * One 1500-byte buffer and one packet are reused for every receive, and a longer datagram
         * is cut to the buffer size.
         */
        private val buffer = ByteArray(1500)
        private val packet = DatagramPacket(buffer, buffer.size)
        override fun run() {

            try {

                socket = DatagramSocket(1900)
                // Loops until receive throws, which happens when onDestroy closes this socket from
                // the UI thread.
                while (true) {
                    // Receive the packet
                    socket!!.receive(packet)
                    println("Packet received from: ${packet.address.hostAddress}")

                    //Send the data in the packet to the textview on the screen: extract byte array from a packet then convert to string
                    val data = String(packet.data, 0, packet.length).trim { it <= ' ' }
                    println("Packet received; data: $data")
                    // Views may only be changed on the main thread, so the text is posted there
                    // from the listener thread.
                    runOnUiThread { statusText?.text = data }
                }
            } catch (e: IOException) {
                println(">>>>>>>>>>>>> IOException  ${e.message}")
                socket?.close()
            } finally {
                socket?.close()
            }
        }
    }
}
