// Stands in for the bank's CooperAPI/Personas REST web API (routes Login/... and CooperNET/...),
// which the app calls but which can't be had. Dependency-free Node.js, loopback only.
// Usage: node stubs/cooperapi/server.js [port]   (no port or 0: a free one). Prints "listening <port>".
// Starting data: data.json beside this file. One-time codes go to stdout as "OTP <cedula> <code>".
'use strict';
const http = require('http');
const zlib = require('zlib');
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');

const BASE = '/cooperapi/personas/'; // compared in lower case, as the bank's server does
const state = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const sessions = new Map();   // AuthorizationJWT token -> { userName, deviceId, lastSeen }
const onboarding = new Map(); // client cedula -> { otp, serial, deviceId, issuedAt }

// ---- The app's cipher (crypto.java): AES/CBC/PKCS7, masked IV, URL-safe base64 ----
const KEY = Buffer.from('YOUR-16-BYTE-KEY', 'utf8'); // crypto._process_globals

function appEncrypt(text) {
  if (text == null || String(text).trim() === '' || text === 'null') return '';
  const iv = Buffer.from(Array.from({ length: 16 }, () => 1 + crypto.randomInt(124)));
  const masked = Buffer.from(iv.map((b) => b + 1)).toString('base64');
  const trimmed = masked.replace(/=+$/, '');
  const cipher = crypto.createCipheriv('aes-128-cbc', KEY, iv);
  const data = Buffer.concat([cipher.update(String(text), 'utf8'), cipher.final()]).toString('base64');
  const marker = String.fromCharCode(65 + crypto.randomInt(25)); // A..Y: no expiry prefix
  const out = (masked.length - trimmed.length) + trimmed + marker + data;
  return out.replace(/\+/g, '-').replace(/\//g, '_').replace(/=/g, '*');
}

// Returns '' for an empty value and null for one that does not decrypt.
function appDecrypt(token) {
  if (typeof token !== 'string' || token.trim() === '' || token === 'null') return '';
  try {
    const s = token.replace(/-/g, '+').replace(/_/g, '/').replace(/[*?]/g, '=');
    const ivLength = 24 - Number(s[0]);
    const iv = Buffer.from(s.substr(1, ivLength).padEnd(24, '='), 'base64').map((b) => b - 1);
    const rest = s.slice(1 + ivLength);
    const decipher = crypto.createDecipheriv('aes-128-cbc', KEY, iv);
    const text = Buffer.concat([decipher.update(Buffer.from(rest.slice(1), 'base64')), decipher.final()]).toString('utf8');
    return rest[0] === 't' ? text.slice(15) : text; // 't': ddMMyyHHmmss + 3-digit validity first
  } catch (e) {
    return null;
  }
}

// ---- Errors the way webapirequest._jobdone reads them: a one-key JSON object ----
class ApiError extends Error {
  constructor(status, message) { super(message); this.status = status; }
}
function fail(status, message) { throw new ApiError(status, message); }

function send(res, status, body, type) {
  res.writeHead(status, { 'Content-Type': type, 'Content-Length': body.length });
  res.end(body);
}
function sendJson(res, status, value) {
  send(res, status, Buffer.from(JSON.stringify(value), 'utf8'), 'application/json; charset=utf-8');
}

// ---- Sessions: a login issues a random token, CooperNET routes check the header ----
function newSession(userName, deviceId) { // called by the Authenticate routes
  const token = crypto.randomBytes(32).toString('base64url');
  sessions.set(token, { userName, deviceId, lastSeen: Date.now() });
  return token;
}

function requireSession(req) {
  const token = req.headers.authorizationjwt;
  const session = token && sessions.get(token);
  if (session && Date.now() - session.lastSeen > state.settings.sessionTimeoutSeconds * 1000) {
    sessions.delete(token);
  } else if (session) {
    session.lastSeen = Date.now();
    return session;
  }
  fail(401, 'No tiene autorización de acceso'); // with 401 this makes the app close its session
}

// ---- Avatar images: one solid-colour PNG per avatar, made at start-up ----
const CRC_TABLE = Array.from({ length: 256 }, (_, n) => {
  for (let k = 0; k < 8; k++) n = n & 1 ? 0xedb88320 ^ (n >>> 1) : n >>> 1;
  return n >>> 0;
});
function crc32(buf) {
  let c = 0xffffffff;
  for (const b of buf) c = CRC_TABLE[(c ^ b) & 0xff] ^ (c >>> 8);
  return (c ^ 0xffffffff) >>> 0;
}
function pngChunk(type, data) {
  const body = Buffer.concat([Buffer.from(type, 'ascii'), data]);
  const out = Buffer.alloc(body.length + 8);
  out.writeUInt32BE(data.length, 0);
  body.copy(out, 4);
  out.writeUInt32BE(crc32(body), body.length + 4);
  return out;
}
function solidPng(size, hex) {
  const rgb = [1, 3, 5].map((i) => parseInt(hex.slice(i, i + 2), 16));
  const row = Buffer.alloc(1 + size * 3); // filter byte 0, then RGB pixels
  for (let x = 0; x < size; x++) row.set(rgb, 1 + x * 3);
  const header = Buffer.alloc(13);
  header.writeUInt32BE(size, 0);
  header.writeUInt32BE(size, 4);
  header.set([8, 2, 0, 0, 0], 8); // 8-bit RGB
  return Buffer.concat([Buffer.from('89504e470d0a1a0a', 'hex'), pngChunk('IHDR', header),
    pngChunk('IDAT', zlib.deflateSync(Buffer.concat(Array(size).fill(row)))), pngChunk('IEND', Buffer.alloc(0))]);
}
const avatarImages = new Map(state.avatars.map((a) => [String(a.id), solidPng(96, a.color)]));

// ---- Helpers over the data ----
function findClient(id) {
  return state.clients.find((c) => c.cedula === id || c.ruc === id);
}
function decryptedField(body, name) {
  const value = appDecrypt(body[name]);
  if (value === null) fail(400, `El dato ${name} no se puede leer`);
  return value;
}

// ---- Routes (relative to the base URL .../CooperAPI/Personas/) ----
function avatars(req) {
  const origin = `http://${req.headers.host}`;
  return state.avatars.map((a) => ({ Documento: `${origin}/img/Avatar.ashx?id=${a.id}`, MensajeEnvio: a.link }));
}

function validateCedulaRuc(req) {
  const id = decryptedField(req.body, 'Cedula');
  const deviceId = decryptedField(req.body, 'DeviceId');
  if (!/^(\d{10}|\d{13})$/.test(id)) fail(400, 'Ingrese una cédula (10 dígitos) o un RUC (13 dígitos) válido');
  const client = findClient(id);
  if (!client) fail(404, 'La cédula o RUC ingresado no corresponde a un socio de la cooperativa');
  const user = state.users.find((u) => u.cedula === client.cedula);
  const otp = String(crypto.randomInt(1000000)).padStart(6, '0');
  const serial = crypto.randomBytes(8).toString('hex').toUpperCase();
  onboarding.set(client.cedula, { otp, serial, deviceId, issuedAt: Date.now() });
  console.log(`OTP ${id} ${otp}`); // the "SMS / email" that reaches the user
  return {
    Otp: appEncrypt(otp),
    Timeout: state.settings.otpTimeoutSeconds,
    MaxRetries: state.settings.otpMaxRetries,
    Email: client.email,
    Telefono: client.telefono,
    Serial: serial,
    FullUserName: `${client.nombres} ${client.apellidos}`,
    EsNuevoUsuario: !user,
    UserName: user ? user.userName : '',
  };
}

// ---- Onboarding after the cédula: credentials, then the user and/or this device are stored ----
function onboardingOfDevice(deviceId) { // the latest Login/ValidateCedulaRuc made from this device
  let found = null;
  for (const [cedula, o] of onboarding) {
    if (o.deviceId === deviceId && (!found || o.issuedAt >= found.issuedAt)) found = Object.assign({ cedula }, o);
  }
  if (!found) fail(400, 'Valide primero su cédula en este dispositivo');
  return found;
}
function checkNewCredentials(userName, password) {
  if (!/^[A-Za-z][A-Za-z0-9._]{3,19}$/.test(userName)) fail(400, 'El usuario debe tener de 4 a 20 letras o números y empezar con una letra');
  if (state.users.some((u) => u.userName.toLowerCase() === userName.toLowerCase())) fail(409, 'El usuario ya existe, elija otro');
  if (password.length < 8 || !/[A-Za-z]/.test(password) || !/\d/.test(password)) fail(400, 'La contraseña debe tener al menos 8 caracteres, con letras y números');
}
function storeDevice(deviceId, userName, description, fingerPrint, dotMatrix, faceId) {
  if (!/^(\d\d){4,}$/.test(dotMatrix)) fail(400, 'El patrón de seguridad no es válido');
  state.devices = state.devices.filter((d) => d.deviceId !== deviceId);
  state.devices.push({ deviceId, userName, description, fingerPrint, dotMatrix, faceId });
  console.log(`DEVICE ${deviceId} ${userName} ${dotMatrix}`);
}

function validateNewUserPassword(req) {
  const o = onboardingOfDevice(decryptedField(req.body, 'DeviceId'));
  if (state.users.some((u) => u.cedula === o.cedula)) fail(400, 'El socio ya tiene un usuario registrado');
  checkNewCredentials(decryptedField(req.body, 'UserName'), decryptedField(req.body, 'Password'));
  return '';
}

function validateUserPassword(req) {
  const userName = decryptedField(req.body, 'UserName');
  const cedula = decryptedField(req.body, 'Cedula');
  const user = state.users.find((u) => u.userName === userName);
  if (!user || user.password !== decryptedField(req.body, 'Password') || user.cedula !== cedula) fail(400, 'Usuario o contraseña incorrectos');
  if (user.estado !== 'ACTIVO') fail(403, 'El usuario está bloqueado, solicite su desbloqueo');
  const o = onboarding.get(cedula);
  if (!o || o.deviceId !== decryptedField(req.body, 'DeviceId')) fail(400, 'Valide primero su cédula en este dispositivo');
  o.verifiedUser = user.userName; // lets Login/RegisterMobileDevice add this device to the user
  return '';
}

function createUserAndRegisterDevice(req) {
  const field = (name) => decryptedField(req.body, name);
  const cedula = field('Cedula');
  const deviceId = field('DeviceId');
  const o = onboarding.get(cedula);
  if (!o || o.deviceId !== deviceId || o.serial !== field('FingerPrint')) fail(400, 'Valide nuevamente su cédula en este dispositivo');
  if (state.users.some((u) => u.cedula === cedula)) fail(400, 'El socio ya tiene un usuario registrado');
  const userName = field('UserName');
  checkNewCredentials(userName, field('Password'));
  storeDevice(deviceId, userName, field('DeviceDescription'), o.serial, field('DotMatrix'), req.body.FaceId || '');
  state.users.push({ userName, password: field('Password'), cedula, estado: 'ACTIVO' });
  onboarding.delete(cedula);
  console.log(`USER ${userName} ${cedula}`);
  return `Usuario ${userName} registrado correctamente`;
}

function registerMobileDevice(req) { // plain fields: the app sends them unencrypted
  const b = req.body;
  const user = state.users.find((u) => u.userName === b.UserName);
  const o = user && onboarding.get(user.cedula);
  if (!o || o.verifiedUser !== user.userName || o.deviceId !== b.DeviceId || o.serial !== b.FingerPrint) {
    fail(400, 'Valide nuevamente su cédula y su usuario en este dispositivo');
  }
  storeDevice(b.DeviceId, user.userName, b.DeviceDescription || '', o.serial, String(b.DotMatrix || ''), b.FaceId || '');
  onboarding.delete(user.cedula);
  return 'Dispositivo registrado correctamente';
}

function disconnect(req) {
  const token = req.headers.authorizationjwt;
  return token && sessions.delete(token) ? 'Sesión finalizada' : 'No había una sesión abierta';
}

// ---- Login: one factor (password, pattern or fingerprint) opens a session ----
function authenticate(req, check) {
  const b = req.body;
  const user = state.users.find((u) => u.userName === b.UserName);
  const device = state.devices.find((d) => d.deviceId === b.DeviceId && user && d.userName === user.userName);
  if (!device) fail(400, 'El dispositivo no está registrado para este usuario');
  if (user.estado !== 'ACTIVO') fail(403, 'El usuario está bloqueado, solicite su desbloqueo');
  check(user, device);
  const lastAccess = user.lastAccess || '';
  user.lastAccess = new Date().toISOString().slice(0, 19);
  return { Token: newSession(user.userName, device.deviceId), SessionTimeout: state.settings.sessionTimeoutSeconds, LastAccess: lastAccess };
}
function authenticateByUsername(req) {
  return authenticate(req, (user) => {
    if (user.password !== req.body.Password) {
      user.fallidos = (user.fallidos || 0) + 1;
      if (user.fallidos < 3) fail(400, 'Usuario o contraseña incorrectos');
      user.estado = 'BLOQUEADO';
      fail(403, 'Usuario bloqueado por intentos fallidos, solicite su desbloqueo');
    }
    user.fallidos = 0;
    if (user.temporal) fail(400, 'Usted intenta ingresar con una Clave Temporal, debe cambiarla');
    if (user.expira && user.expira < new Date().toISOString().slice(0, 10)) fail(400, 'Su contraseña se encontraba expirada, debe cambiarla');
  });
}
function authenticateByDotMatrix(req) {
  return authenticate(req, (user, device) => {
    if (device.dotMatrix !== req.body.DotMatrix) fail(400, 'El patrón de seguridad no es correcto');
  });
}
function authenticateByFingerPrint(req) {
  return authenticate(req, (user, device) => {
    if (device.fingerPrint !== req.body.FingerPrint) fail(400, 'La huella no corresponde a este dispositivo');
  });
}

// An unlock request of the device's user: the instructions go by email (printed as MAIL <to> <subject>).
function unlockUser(req) {
  const device = state.devices.find((d) => d.deviceId === req.params.deviceId);
  const user = device && state.users.find((u) => u.userName === device.userName);
  if (!user) fail(404, 'El dispositivo no está registrado');
  if (user.estado !== 'BLOQUEADO') fail(400, 'El usuario no está bloqueado');
  user.desbloqueoSolicitado = new Date().toISOString();
  console.log(`MAIL ${findClient(user.cedula).email} Desbloqueo del usuario ${user.userName}`);
  return '';
}

// ---- The landing page: the logged-in client's consolidated position and credit cards ----
function sessionClient(req) {
  const user = state.users.find((u) => u.userName === req.session.userName);
  return findClient(user.cedula);
}
function posicionConsolidada(req) {
  const client = sessionClient(req);
  const sum = (list, f) => Math.round(list.filter((x) => x.cedula === client.cedula).reduce((t, x) => t + f(x), 0) * 100) / 100;
  const credits = state.credits.filter((c) => c.cedula === client.cedula);
  return {
    NroCliente: state.clients.indexOf(client) + 1, NombresCliente: `${client.nombres} ${client.apellidos}`.toUpperCase(),
    Oficina: client.oficina || 'MATRIZ',
    AhorrosSaldoTotal: sum(state.savingsAccounts, (a) => a.saldo),
    AhorrosSaldoDisponible: sum(state.savingsAccounts, (a) => a.saldo - (a.bloqueado || 0)),
    CreditosTotal: sum(state.credits, (c) => c.monto), CreditosSaldo: sum(state.credits, (c) => c.saldo),
    CreditosCuota: sum(state.credits, (c) => c.cuota), CreditosMorosidad: 0,
    CreditosFechaPago: credits.length ? `${credits[0].proximoPago}T00:00:00` : '',
    InversionesTotal: sum(state.investments, (i) => i.monto),
  };
}
function tarjetasCredito(req) {
  const client = sessionClient(req);
  return state.cards.filter((c) => c.cedula === client.cedula && c.tipo === 'CREDITO')
    .map((c) => ({ tarjeta: c.numero, cuenta: c.cuenta, descripcion: c.descripcion || 'TARJETA DE CREDITO' }));
}

const routes = [
  ['GET', 'Login/Avatars', avatars],
  ['POST', 'Login/ValidateCedulaRuc', validateCedulaRuc],
  ['POST', 'Login/ValidateNewUserPassword', validateNewUserPassword],
  ['POST', 'Login/ValidateUserPassword', validateUserPassword],
  ['POST', 'Login/CreateUserAndRegisterDevice', createUserAndRegisterDevice],
  ['POST', 'Login/RegisterMobileDevice', registerMobileDevice],
  ['GET', 'Login/Disconnect', disconnect],
  ['POST', 'Login/AuthenticateByUsername', authenticateByUsername],
  ['POST', 'Login/AuthenticateByDotMatrix', authenticateByDotMatrix],
  ['POST', 'Login/AuthenticateByFingerPrint', authenticateByFingerPrint],
  ['POST', 'Login/UnlockUser/{deviceId}', unlockUser],
  ['GET', 'CooperNET/PosicionConsolidada', posicionConsolidada],
  ['GET', 'CooperNET/TarjetasCreadito', tarjetasCredito],
];

// Matches "Seg/{name}/..." patterns, literal segments case-insensitively; returns the {name} values.
function matchRoute(pattern, route) {
  const want = pattern.split('/');
  const got = route.split('/');
  if (want.length !== got.length) return null;
  const params = {};
  for (let i = 0; i < want.length; i++) {
    if (want[i].startsWith('{')) params[want[i].slice(1, -1)] = decodeURIComponent(got[i]);
    else if (want[i].toLowerCase() !== got[i].toLowerCase()) return null;
  }
  return params;
}

function handle(req, res, text) {
  const url = new URL(req.url.replace(/\/{2,}/g, '/'), 'http://localhost');
  const lower = url.pathname.toLowerCase();
  if (req.method === 'GET' && lower === '/img/avatar.ashx') { // images linked by Login/Avatars
    const png = avatarImages.get(url.searchParams.get('id') || '');
    if (!png) fail(404, 'Imagen no encontrada');
    return send(res, 200, png, 'image/png');
  }
  if (!lower.startsWith(BASE)) fail(404, 'Recurso no encontrado');
  const route = url.pathname.slice(BASE.length).replace(/\/$/, '');
  let found = null;
  for (const [verb, pattern, handler] of routes) {
    const params = matchRoute(pattern, route);
    if (params && verb === req.method) { found = { handler, params }; break; }
    if (params) found = found || { wrongVerb: true };
  }
  if (!found) fail(404, 'Recurso no encontrado');
  if (found.wrongVerb) fail(405, 'Método no permitido');
  req.route = route;
  req.params = found.params;
  req.query = Object.fromEntries(url.searchParams);
  req.text = text;
  req.body = {};
  if ((req.headers['content-type'] || '').includes('json') && text.trim() !== '') {
    try { req.body = JSON.parse(text); } catch (e) { fail(400, 'El contenido de la solicitud no es válido'); }
  }
  if (route.toLowerCase().startsWith('coopernet/')) req.session = requireSession(req);
  sendJson(res, 200, found.handler(req));
}

const server = http.createServer((req, res) => {
  const parts = [];
  req.on('data', (d) => parts.push(d));
  req.on('end', () => {
    try {
      handle(req, res, Buffer.concat(parts).toString('utf8'));
    } catch (e) {
      if (!(e instanceof ApiError)) console.error(e);
      sendJson(res, e instanceof ApiError ? e.status : 500, { Message: e instanceof ApiError ? e.message : 'Error interno del servidor' });
    }
  });
});

server.listen(Number(process.argv[2] || 0), '127.0.0.1', () => {
  console.log(`listening ${server.address().port}`);
});
