"""Stand-in for the VPN servers' tunnel port (SSH, OpenVPN, V2Ray): the tunnel engines and the
OpenVPN core stand-in connect here. It echoes back whatever a client sends, so that both byte
counts move. Usage: python3 tunnel_server.py [port]  (default 8022, on 127.0.0.1)."""
import socketserver
import sys


class Echo(socketserver.BaseRequestHandler):
    def handle(self):
        while True:
            data = self.request.recv(4096)
            if not data:
                return
            self.request.sendall(data)


class Server(socketserver.ThreadingTCPServer):
    allow_reuse_address = True
    daemon_threads = True


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8022
    with Server(("127.0.0.1", port), Echo) as server:
        server.serve_forever()
